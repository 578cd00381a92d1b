/*
 * `EventRepository` backed by the game server. `getEvents` enqueues an asynchronous Retrofit call
 * for the user given at construction. It maps the `AmplitudeEventDto` body to a `TimedWordList`
 * and reports it through the repository `Callback`, either as `onSuccess` or as `onError`.
 */
package com.drabenex.pictionary.service.analytics;

import com.drabenex.pictionary.timer.TimedWordList;
import com.drabenex.pictionary.events.repository.EventRepository;
import com.drabenex.pictionary.service.GameService;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteAmplitudeEventsToSampleDataSource implements EventRepository {

    private final GameService gameService;
    /**
     * Fixed at construction, so every `getEvents` call asks for the same user's events.
     */
    private final long userId;

    public RemoteAmplitudeEventsToSampleDataSource(final GameService gameService, final long userId) {
        this.gameService = gameService;
        this.userId = userId;
    }

    @Override
    public void getEvents(final Callback eventCallback) {
        gameService.getAmplitudeEvents(userId).enqueue(new retrofit2.Callback<AmplitudeEventDto>() {
            @Override
            public void onResponse(final Call<AmplitudeEventDto> call, final Response<AmplitudeEventDto> response) {
                // Non-2xx statuses go to `onError` with a generic message; the status code and
                // error body are not passed on.
                if (response.isSuccessful()) {
                    // `toModel` catches its own exceptions, so a readable body yields a list here,
                    // possibly empty, and not an error.
                    eventCallback.onSuccess(response.body().toModel());
                } else {
                    eventCallback.onError(new Exception("Invalid response"));
                }
            }

            @Override
            public void onFailure(final Call<AmplitudeEventDto> call, final Throwable throwable) {
                // Network or conversion failures are wrapped, with the original throwable kept as
                // the cause.
                eventCallback.onError(new Exception(throwable));
            }
        });
    }

    @Override
    public void saveEvents(final TimedWordList events) {
    }
}
