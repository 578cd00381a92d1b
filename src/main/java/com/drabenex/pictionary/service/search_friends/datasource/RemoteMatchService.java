/*
 * Creates matches on the server through GameService: a classic match either with a callback over a
 * Retrofit Call or as an RxJava Single, and a random match as a Single whose HTTP errors are
 * turned into exceptions. Callers of ClassicMatchDataSource pick the style; in the callback form
 * both HTTP and transport failures end in onError.
 */
package com.drabenex.pictionary.service.search_friends.datasource;

import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.data.network.ApiResponse;
import com.drabenex.pictionary.data.network.ResponseParser;
import com.drabenex.pictionary.data.match.datasource.ClassicMatchDataSource;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.CreateMatchRequest;
import com.drabenex.pictionary.service.request.CreateRandomMatchRequest;
import com.drabenex.pictionary.service.search_friends.datasource.exception.RandomMatchNotAllowedException;

import io.reactivex.Single;

import retrofit2.Call;
import retrofit2.Response;

public class RemoteMatchService implements ClassicMatchDataSource {

    private final GameService gameService;

    public RemoteMatchService(GameService gameService) {
        this.gameService = gameService;
    }

    @Override
    public void createClassicMatch(Long userId, long theOpponentIdLong, Language selectedLanguage, final ClassicMatchDataSource.Callback callback) {
        // The mode string is always CLASSIC here; both classic variants build the same request.
        CreateMatchRequest createMatchRequest = new CreateMatchRequest(theOpponentIdLong, "CLASSIC", selectedLanguage);
        gameService.createMatch(userId, createMatchRequest).enqueue(new retrofit2.Callback<GameMatchPickDto>() {
            @Override
            public void onResponse(Call<GameMatchPickDto> call, Response<GameMatchPickDto> response) {
                // A non-2xx reply such as 404 reaches onError with the HTTP message; only a 2xx
                // reply passes its body to onSuccess.
                if (!response.isSuccessful()) {
                    callback.onError(new Exception("Couldn't create match: " + response.message()));
                    return;
                }
                GameMatchPickDto gameMatchDtoResponse = response.body();
                callback.onSuccess(gameMatchDtoResponse);
            }

            @Override
            public void onFailure(Call<GameMatchPickDto> call, Throwable t) {
                // Network or conversion failures are wrapped, so the callback always receives an
                // Exception.
                callback.onError(new Exception(t));
            }
        });
    }

    @Override
    public Single<GameMatchPickDto> createClassicMatch(Long userId, long theOpponentIdLong, Language selectedLanguage) {
        CreateMatchRequest createMatchRequest = new CreateMatchRequest(theOpponentIdLong, "CLASSIC", selectedLanguage);
        // Unlike the callback form, HTTP status handling is left to whatever createMatchV2
        // returns.
        return gameService.createMatchV2(userId, createMatchRequest);
    }

    @Override
    public Single<GameMatchDto> createRandomMatch(Long userId, Language selectedLanguage) {
        // defer builds the request anew on each subscription, so nothing is sent until subscribe.
        return Single.defer(() -> {
            CreateRandomMatchRequest request = new CreateRandomMatchRequest(selectedLanguage);
            // Exceptions thrown by mapResponse surface as the Single's error.
            return gameService.createRandomMatch(userId, request)
                    .map(response -> mapResponse(response));
        });
    }

    private GameMatchDto mapResponse(Response<GameMatchDto> response) throws Exception {
        // Trace: a 2xx yields the body; a 400 whose error body parses to code 1003 throws
        // RandomMatchNotAllowedException; a 400 with any other code or a null parse result, or any
        // other status such as 500, falls through to the generic Exception.
        if (response.isSuccessful()) {
            return response.body();
        } else if (response.code() == 400) {
            ApiResponse apiResponse = new ResponseParser()
                    .withBody(response.errorBody())
                    .parse();
            if (apiResponse != null && apiResponse.getCode() == 1003) {
                throw new RandomMatchNotAllowedException();
            }
        }
        throw new Exception("Couldn't create random match: " + response.message());
    }

    public void createTutorialMatch(Language selectedLanguage, ClassicMatchDataSource.Callback callback) {

    }
}
