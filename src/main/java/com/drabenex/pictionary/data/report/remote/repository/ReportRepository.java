package com.drabenex.pictionary.data.report.remote.repository;

import com.drabenex.pictionary.R;
import com.drabenex.pictionary.api.RetrofitServices;
import com.drabenex.pictionary.service.GameService;
import com.drabenex.pictionary.service.request.ReportRequest;

import java.util.LinkedHashMap;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Scheduler;

/**
 * The player's reports of real-time drawings: the causes offered, and the report sent to the game
 * server (a real-time drawing has no sketch id, so 0 stands for it).
 */
public class ReportRepository {

    private final long userId;
    private final Scheduler scheduler;

    public ReportRepository(long userId, Scheduler scheduler) {
        this.userId = userId;
        this.scheduler = scheduler;
    }

    /**
     * Each cause with the text that names it, in the order shown; "other" asks for a comment.
     */
    public Map<String, Integer> getReportCauses() {
        Map<String, Integer> causes = new LinkedHashMap<>();
        causes.put("pic_report_drawing_inappropriate", R.string.pic_report_drawing_inappropriate);
        causes.put("pic_report_user_cheated", R.string.pic_report_user_cheated);
        causes.put("pic_report_drawing_empty", R.string.pic_report_drawing_empty);
        causes.put("pic_report_word_error", R.string.pic_report_word_error);
        causes.put("pic_report_word_inappropriate", R.string.pic_report_word_inappropriate);
        causes.put("other", R.string.other);
        return causes;
    }

    public Completable sendReport(String cause, String comment, long reportedUser) {
        return RetrofitServices.getService(GameService.class)
                .reportDrawingTurnBased(userId, new ReportRequest(0, cause, comment, reportedUser))
                .subscribeOn(scheduler);
    }
}
