package com.drabenex.pictionary.domain.report.realtime.usecase;

import com.drabenex.pictionary.data.report.remote.repository.ReportRepository;
import com.drabenex.pictionary.storage.ResourceProvider;
import com.drabenex.pictionary.ui.report.realtime.ReportReason;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GetReportReasonsUseCase {

    private final ReportRepository reportRepository;

    public GetReportReasonsUseCase(ReportRepository reportRepository) {
        this.reportRepository = reportRepository;
    }

    public List<ReportReason> execute(ReportReason.SelectionListener selectionListener) {
        List<ReportReason> reasons = new ArrayList<>();
        for (Map.Entry<String, Integer> cause : reportRepository.getReportCauses().entrySet()) {
            reasons.add(new ReportReason(cause.getKey(), ResourceProvider.getInstance().getString(cause.getValue()),
                    selectionListener));
        }
        return reasons;
    }
}
