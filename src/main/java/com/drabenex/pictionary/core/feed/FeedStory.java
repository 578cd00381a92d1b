package com.drabenex.pictionary.core.feed;

import com.drabenex.gamescommon.BasicUser;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.data.game.DrawingDto;
import com.drabenex.pictionary.storage.ResourceProvider;

/**
 * A drawn round in the feed: its sketch (image url, and the drawing once fetched), author and card.
 */
public class FeedStory implements Story {

    private final long id;
    private final long date;
    private final String sketchUrl;
    private final String imageUrl;
    private final RoundResult result;
    private final RoundAuthor author;
    private final RoundCard card;
    private DrawingDto drawing;

    public FeedStory(long id, long date, String sketchUrl, String imageUrl, RoundResult result, RoundAuthor author, RoundCard card) {
        this.id = id;
        this.date = date;
        this.sketchUrl = sketchUrl;
        this.imageUrl = imageUrl;
        this.result = result;
        this.author = author;
        this.card = card;
    }

    @Override
    public int getType() {
        return 1;
    }

    public long getDrawingId() {
        return id;
    }

    public DrawingDto getDrawing() {
        return drawing;
    }

    public void setDrawing(DrawingDto drawing) {
        this.drawing = drawing;
    }

    /**
     * The still image of the sketch where the server gives one, else the sketch url.
     */
    public String getSketchUrl() {
        return imageUrl != null ? imageUrl : sketchUrl;
    }

    public BasicUser getAvatarInfo() {
        return author;
    }

    public RoundCard getRoundCard() {
        return card;
    }

    /**
     * The current player's own rounds read as "You".
     */
    public String getArtistName(Long currentUserId, ResourceProvider strings) {
        return author.getId().equals(currentUserId) ? strings.getString(R.string.feed_you) : author.getName();
    }
}
