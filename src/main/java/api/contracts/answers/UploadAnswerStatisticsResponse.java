/*
 * Reply to an answer statistics upload, with an Object payload and no getter for it.
 */
package api.contracts.answers;

import api.contracts.BaseResponse;

public class UploadAnswerStatisticsResponse extends BaseResponse<Object> {
}
