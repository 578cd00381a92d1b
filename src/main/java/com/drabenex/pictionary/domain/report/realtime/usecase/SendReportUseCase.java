package com.drabenex.pictionary.domain.report.realtime.usecase;

import com.drabenex.pictionary.data.player.repository.PlayerRepository;
import com.drabenex.pictionary.data.report.remote.repository.ReportRepository;

import io.reactivex.Completable;

public class SendReportUseCase {

    private final ReportRepository reportRepository;
    public SendReportUseCase(ReportRepository reportRepository, PlayerRepository playerRepository) {
        this.reportRepository = reportRepository;
    }

    public Completable execute(String cause, String comment, long reportedUser) {
        return reportRepository.sendReport(cause, comment, reportedUser);
    }
}
