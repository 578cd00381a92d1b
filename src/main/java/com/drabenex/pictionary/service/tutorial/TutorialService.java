/*
 * Builds every piece of the offline tutorial match. Each request parses a bundled raw JSON
 * resource with Gson into a match or round DTO, then overwrites its opponent, language code and
 * card with localized strings, so one JSON file serves every language. The drawing the player
 * makes in the draw round is saved through storeTutorialDrawing under a fixed match id.
 * getTutorialRoundToGuess loads it back, so storing must happen first. Results come back directly,
 * as lazy RxJava Singles, or through TutorialRoundToGuessCallback.
 */
package com.drabenex.pictionary.service.tutorial;

import android.content.Context;

import com.annimon.stream.function.Predicate;
import com.drabenex.gamescommon.language.Language;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.core.card.CardCategoriesCatalog;
import com.drabenex.pictionary.core.card.CardCategory;
import com.drabenex.pictionary.core.card.CardCategoryItem;
import com.drabenex.pictionary.core.card.CardCategoryType;
import com.drabenex.pictionary.core.card.CardSuggestion;
import com.drabenex.pictionary.core.card.CardWord;
import com.drabenex.pictionary.core.opponent.SuggestedOpponents;
import com.drabenex.pictionary.core.selection.CardSelector;
import com.drabenex.pictionary.core.selection.CardSelectors;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.data.game.card.CardDto;
import com.drabenex.pictionary.data.opponent.PlayerPopulable;
import com.drabenex.pictionary.data.player.opponent.PlayerOpponent;
import com.drabenex.pictionary.data.round.PreviousRound;
import com.drabenex.pictionary.db.CacheFileStorage;
import com.drabenex.pictionary.db.DatabaseHelper;
import com.drabenex.pictionary.db.DrawingLoader;
import com.drabenex.pictionary.db.DrawingRepository;
import com.drabenex.pictionary.db.DrawingStorage;
import com.drabenex.pictionary.db.entity.mapper.DrawingMapper;
import com.drabenex.pictionary.serialization.Serializer;
import com.drabenex.pictionary.text.SpecialCharacters;
import com.drabenex.pictionary.model.OpponentsListDto;
import com.drabenex.pictionary.model.drabenex.GuessResponseDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchDrawDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchGuessDto;
import com.drabenex.pictionary.model.drabenex.match.GameMatchPickDto;
import com.drabenex.pictionary.model.drabenex.match.PreviewMatchDto;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class TutorialService {

    public static final String LEO_COMMON_IMAGE_CODE = "";

    private static final int TUTORIAL_MATCH_RAW_FILE = R.raw.tutorial_match;
    private static final int TUTORIAL_MATCH_TO_GUESS_RAW_FILE = R.raw.tutorial_match_to_guess;
    private static final int TUTORIAL_MATCH_TO_DRAW_RAW_FILE = R.raw.tutorial_match_to_draw;
    private static final int TUTORIAL_MATCH_ROUND_DRAW_RAW_FILE = R.raw.tutorial_match_round_draw;
    private static final int TUTORIAL_MATCH_ROUND_GUESS_RAW_FILE = R.raw.tutorial_match_round_guess;
    private static final int TUTORIAL_MATCH_GUESS_RESULT_RAW_FILE = R.raw.tutorial_match_guess_result;
    /**
     * Key shared by storeTutorialDrawing and getTutorialRoundToGuess. Both must use the same id so
     * that the guess round loads the drawing saved in the draw round.
     */
    private static final long TUTORIAL_MATCH_ID = 10;

    private Context context;
    private Gson gson;
    private DrawingStorage drawingTemporaryStorage;
    private CardCategory objectCategory;

    /**
     * Wires a database-backed drawing repository over the cache directory. objectCategory uses the
     * card_category_03 string, which is the same name the draw card gets, so the word from getCard
     * and the draw card show the same category.
     */
    public TutorialService(Context context) {
        this.context = context;
        gson = new Gson();
        DatabaseHelper databaseHelper = new DatabaseHelper(context);
        DrawingRepository drawingRepository =
                new DrawingRepository(databaseHelper, context.getCacheDir(), new DrawingMapper(new Serializer()), new CacheFileStorage(context.getCacheDir()));
        drawingTemporaryStorage = new DrawingStorage(drawingRepository);
        objectCategory = new CardCategory(1L, CardCategoryType.CAT_OBJECTS, context.getString(R.string.card_category_03));
    }

    /**
     * Parses a fresh reader on every call, so each caller gets an independent object; the card,
     * opponent and language code held in the JSON are replaced. A malformed resource makes Gson
     * throw, and TutorialMatchService reports that through its callback.
     */
    public GameMatchPickDto getMatch(Language language) {
        GameMatchPickDto dto = gson.fromJson(getRawFile(TUTORIAL_MATCH_RAW_FILE), GameMatchPickDto.class);
        dto.setCard(getTutorialCardToDraw(language));
        dto.setOpponent(getTutorialOpponent());
        dto.setLanguageCode(getLanguageCode(language));
        return dto;
    }

    public OpponentsListDto getSuggestedOpponents() {
        OpponentsListDto list = new OpponentsListDto();
        list.setOpponents(getTutorialSuggestedOpponents());
        return list;
    }

    /**
     * Same pattern as getMatch, for the round in which the player draws the tutorial word.
     */
    public GameMatchDrawDto getTutorialRoundToDraw(Language language) {
        GameMatchDrawDto rawDto = gson.fromJson(getRawFile(TUTORIAL_MATCH_ROUND_DRAW_RAW_FILE), GameMatchDrawDto.class);
        rawDto.setOpponent(getTutorialOpponent());
        rawDto.setLanguageCode(getLanguageCode(language));
        rawDto.setCard(getTutorialCardToDraw(language));
        return rawDto;
    }

    public void storeTutorialDrawing(DrawingDto drawingDto) {
        drawingTemporaryStorage.save(drawingDto, TUTORIAL_MATCH_ID);
    }

    /**
     * Loads the stored drawing asynchronously through DrawingStorage and only then builds the
     * guess round. The player's drawing becomes the previous round, while the word to guess comes
     * from a different card (card_category_01 / tuto_word_to_guess). Load failures go to
     * onException; this method does not catch an exception thrown inside onSuccess here.
     */
    public void getTutorialRoundToGuess(Language language, final TutorialRoundToGuessCallback tutorialRoundToGuessCallback) {
        drawingTemporaryStorage.load(TUTORIAL_MATCH_ID,new DrawingLoader.LoadCallback<DrawingDto>() {
            @Override
            public void onSuccess(DrawingDto drawingDto) {
                CardDto cardDto = getTutorialCardToGuess(language);
                GameMatchGuessDto rawDto = gson.fromJson(getRawFile(TUTORIAL_MATCH_ROUND_GUESS_RAW_FILE), GameMatchGuessDto.class);
                rawDto.setOpponent(getTutorialOpponent());
                rawDto.setPreviousRound(getTutorialPreviousRound(language, drawingDto));
                rawDto.setLanguageCode(cardDto.getLanguageCode());
                rawDto.setCardCategory(cardDto.getCategoryName());
                rawDto.setWordsToGuess(cardDto.getWordToDraw());
                // The tiles contain every non-special character of the guess word, plus filler.
                rawDto.setCharacters(getCharactersForWord(cardDto.getWordToDraw()));
                tutorialRoundToGuessCallback.onSuccess(rawDto);
            }

            @Override
            public void onError(Exception e) {
                tutorialRoundToGuessCallback.onException(e);
            }
        });
    }

    /**
     * Builds the letter tiles from the word's own characters, adds random picks (repeats allowed)
     * from the unblock_and_forward string until there are 16, then shuffles them. For a 5-letter
     * word, 11 filler characters are added. A word of 16 or more characters gets no filler and
     * keeps its full length. If the filler string has no usable characters and the word is shorter
     * than 16, nextInt(0) throws IllegalArgumentException.
     */
    private List<String> getCharactersForWord(String wordToDraw) {
        Random random = new Random();
        List<String> resultList = splitAndFilter(wordToDraw);
        List<String> unblockAndForward = splitAndFilter(context.getString(R.string.unblock_and_forward));
        List<String> list = new ArrayList<>();
        list.addAll(resultList);
        while (list.size() < 16) {
            int randomIndex = random.nextInt(unblockAndForward.size());
            list.add(unblockAndForward.get(randomIndex));
        }
        Collections.shuffle(list);
        return list;
    }

    /**
     * Splits the trimmed text into single characters. It drops empty strings, which split("") can
     * produce at the start, and any character that SpecialCharacters.isSpecial flags. For example,
     * " cat " becomes [c, a, t], provided none of those letters is special.
     */
    private List<String> splitAndFilter(String toSplit) {
        String text = toSplit.trim();
        String[] split = text.split("");
        return com.annimon.stream.Stream.of(split)
                .filter((Predicate<String>) s -> !s.isEmpty() && !SpecialCharacters.isSpecial(s.charAt(0)))
                .toList();
    }

    /**
     * Marks the previous round as guessed and pairs the draw card with the player's own drawing,
     * so the guess round replays the player's work.
     */
    private PreviousRound getTutorialPreviousRound(Language language, DrawingDto drawingDto) {
        PreviousRound previousRound = new PreviousRound();
        previousRound.setStatus("GUESSED");
        previousRound.setCard(getTutorialCardToDraw(language));
        previousRound.setDrawing(drawingDto);
        return previousRound;
    }

    /**
     * Returns the canned guess result as parsed; nothing from the player's actual guess is
     * checked.
     */
    public GuessResponseDto getTutorialGuessResult() {
        return gson.fromJson(getRawFile(TUTORIAL_MATCH_GUESS_RESULT_RAW_FILE), GuessResponseDto.class);
    }

    public Single<PreviewMatchDto> getPreviewMatchToGuess(Language language) {
        // Single.create defers the work, so the resource is read and parsed on each subscription.
        // Parse errors reach subscribers through onError instead of being thrown.
        return Single.create((SingleOnSubscribe<PreviewMatchDto>) emitter -> {
            try {
                PreviewMatchDto previewMatchDto = gson.fromJson(getRawFile(TUTORIAL_MATCH_TO_GUESS_RAW_FILE), PreviewMatchDto.class);
                previewMatchDto.setOpponent(getTutorialOpponent());
                emitter.onSuccess(populatePreviewMatch(language, previewMatchDto));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public Single<PreviewMatchDto> getPreviewMatchToDraw(Language language) {
        return Single.create((SingleOnSubscribe<PreviewMatchDto>) emitter -> {
            try {
                PreviewMatchDto previewMatchDto = gson.fromJson(getRawFile(TUTORIAL_MATCH_TO_DRAW_RAW_FILE), PreviewMatchDto.class);
                emitter.onSuccess(populatePreviewMatch(language, previewMatchDto));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    /**
     * Overwrites whatever opponent and language code the JSON held.
     */
    private PreviewMatchDto populatePreviewMatch(Language language, PreviewMatchDto previewMatchDto) {
        previewMatchDto.setOpponent(getTutorialOpponent());
        previewMatchDto.setLanguageCode(getLanguageCode(language));
        return previewMatchDto;
    }

    /**
     * Builds a new opponent on each call, with id 1 and the localized char_name_pencil name, so
     * every tutorial DTO shows the same opponent.
     */
    private PlayerOpponent getTutorialOpponent() {
        return new PlayerOpponent(1L, LEO_COMMON_IMAGE_CODE, context.getString(R.string.char_name_pencil));
    }

    /**
     * Seven fixed suggested opponents, in the order SuggestedOpponents numbers them.
     */
    private List<PlayerPopulable> getTutorialSuggestedOpponents() {
        List<PlayerPopulable> populables = new ArrayList<>();
        populables.add(SuggestedOpponents.getOpponent1(context));
        populables.add(SuggestedOpponents.getOpponent2(context));
        populables.add(SuggestedOpponents.getOpponent3(context));
        populables.add(SuggestedOpponents.getOpponent4(context));
        populables.add(SuggestedOpponents.getOpponent5(context));
        populables.add(SuggestedOpponents.getOpponent6(context));
        populables.add(SuggestedOpponents.getOpponent7(context));
        return populables;
    }

    private CardDto getTutorialCardToDraw(Language language) {
        return new CardDto(
                getLanguageCode(language),
                context.getString(R.string.card_category_03),
                context.getString(R.string.tuto_word_to_draw));
    }

    private CardDto getTutorialCardToGuess(Language language) {
        return new CardDto(
                getLanguageCode(language),
                context.getString(R.string.card_category_01),
                context.getString(R.string.tuto_word_to_guess));
    }

    /**
     * Lowercases the Language's toString, so a constant that prints as EN becomes en.
     */
    private String getLanguageCode(Language language) {
        return language.toString().toLowerCase();
    }

    /**
     * Opens a new stream on each call. An InputStreamReader without a charset uses the platform
     * default, which on Android is UTF-8.
     */
    private Reader getRawFile(int rawFile) {
        InputStream is = context.getResources().openRawResource(rawFile);
        return new BufferedReader(new InputStreamReader(is));
    }

    public Single<CardCategoriesCatalog> getCardCategoriesCatalog(String languageCode) {
        // Emits a catalog built from an empty item array, whatever languageCode is given.
        return Single.create((SingleOnSubscribe<CardCategoriesCatalog>) emitter -> {
            emitter.onSuccess(new CardCategoriesCatalog(com.google.common.collect.Lists.newArrayList(new CardCategoryItem[]{})));
        });
    }


    public Single<CardSuggestion> getCard() {
        // Offers the tutorial draw word in objectCategory, with a selector built from
        // CardSelectors.createDefault().
        return Single.create((SingleOnSubscribe<CardSuggestion>) emitter -> {
            CardWord w = new CardWord(context.getString(R.string.tuto_word_to_draw), LEO_COMMON_IMAGE_CODE, objectCategory);
            emitter.onSuccess(new CardSuggestion(w, new CardSelector(CardSelectors.createDefault(), 0)));
        });
    }

    /**
     * Result of getTutorialRoundToGuess: onSuccess receives the fully populated guess round, and
     * onException receives a drawing load failure.
     */
    public interface TutorialRoundToGuessCallback {
        void onSuccess(GameMatchGuessDto gameMatchDto);
        void onException(Exception e);
    }
}
