/*
 * Answer statistics upload body that keeps the caller's list itself, so changes made to it before
 * serialization are included.
 */
package api.contracts.answers;

import api.contracts.BaseRequest;
import api.models.AnswerStatistic;

import java.util.ArrayList;

public class UploadAnswerStatisticsRequest extends BaseRequest {
    private ArrayList<AnswerStatistic> stats;
    
    public UploadAnswerStatisticsRequest(ArrayList<AnswerStatistic> stats) {
        this.stats = stats;
    }
}
