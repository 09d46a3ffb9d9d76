/*
 * Lists the two report kinds that UserCardReport.setType accepts.
 */
package api.models;

public enum ReportType {
    wrongAnswer, other
}
