/*
 * Shows a popup where the user writes a free-text report about one card and sends it to the
 * server. The constructor fills the observable title, last-updated label and submit flag that the
 * layout binds to, and updateSubmitState keeps the flag in step with the typed text. onSubmitClick
 * shows a loader and hands off to sendReport, which posts a single report and defers either
 * outcome through post. Each outcome hides the loader, shows an alert, closes the popup and then
 * calls the matching ReportListener method.
 */
package app.screens;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ObservableField;

import api.ApiHandler;
import api.comms.Client;
import api.contracts.BaseResponse;
import api.contracts.userCardReport.CreateUserCardReportRequest;
import api.contracts.userCardReport.CreateUserCardReportResponse;
import api.models.ReportType;
import api.models.UserCardReport;
import api.services.UserCardReportService;

import analytics.FirebaseLogger;

import app.databinding.EditDialogBinding;

import app.utils.AppUtils;

import fragments.CustomLoaderFragment;

import java.util.Calendar;
import java.util.Date;

import objects.Card;

import org.apache.commons.lang.time.DateUtils;

import pes.vres.AlertView;
import pes.vres.MainActivity;
import pes.vres.R;

public class ReportCardViewModel extends PopupScreen<EditDialogBinding> {
    private final ObservableField<String> reportTitle = new ObservableField<>();
    private final ObservableField<Spanned> lastUpdated = new ObservableField<>();
    private final ObservableField<Boolean> submitEnabled = new ObservableField<>();
    /**
     * Taken from the card in the constructor and put into every request sent from this popup.
     */
    private Long cardId;
    private CustomLoaderFragment loaderFragment;
    /**
     * Passed unchanged as the parameters of the card_report analytics event logged after a
     * successful send.
     */
    private final Bundle eventParams;
    private final ReportListener listener;


    public ReportCardViewModel(Context context, Card card, Bundle eventParams, ReportListener listener) {
        super(BaseScreen.ScreenType.REPORT, context, R.layout.report_view);

        this.cardId = card.getCard_id();
        this.eventParams = eventParams;
        this.listener = listener;

        reportTitle.set(context.getString(R.string.REPORT_MESSAGE, card.getTitle()));
        // The formatted string is parsed as HTML, so markup in the last_updated resource is
        // rendered as styled text.
        lastUpdated.set(Html.fromHtml(formatLastUpdated(new Date(), card.getUpdatedAt())));
        // Submit stays disabled until updateSubmitState sees at least 10 characters.
        submitEnabled.set(false);
    }

    /**
     * Builds the text from the last_updated resource and the label AppUtils.getMonthsLabel makes
     * from d and now.
     */
    private String formatLastUpdated(Date now, Date dateToFormat) {
        Date d;
        if (dateToFormat == null) {
            // Cards without an update date are treated as updated a year ago
            Calendar cal = DateUtils.toCalendar(now);
            cal.add(Calendar.YEAR, -1);
            d = cal.getTime();
        } else {
            d = dateToFormat;
        }

        return contextRef.get().getString(R.string.last_updated, AppUtils.getMonthsLabel(contextRef.get(), d, now));
    }

    /**
     * Runs through post from showSendError. It hides the loader, shows the alert, closes the
     * popup and only then calls onReportFailed.
     */
    private void showReportError() {
        MainActivity.hideLoader(loaderFragment);
        AlertView.builder(MainActivity.getInstance())
                .setTitle(R.string.ERROR)
                .setMessage(R.string.REPORT_ERROR_MSG)
                .addButton(R.string.OK, AlertView.noOpAction)
                .show();

        close(null);
        listener.onReportFailed();
    }

    /**
     * Sends one report of type other holding the typed text, together with the card id and the
     * device app id. An exception while building or dispatching takes the same path as a server
     * error, so the loader is still hidden and the listener still hears onReportFailed.
     */
    private void sendReport(final EditText reportText, CustomLoaderFragment customLoaderFragment) {
        try {
            UserCardReport ucr = new UserCardReport();
            ucr.setType(ReportType.other);
            ucr.getContent().setText(reportText.getText().toString());

            CreateUserCardReportRequest request = new CreateUserCardReportRequest();
            request.setCard_id(cardId);
            request.setReports(new UserCardReport[]{ucr});
            request.setDevice_app_id(ApiHandler.sharedInstance().getDeviceApp().getId());

            Client.sharedInstance().getService(UserCardReportService.class).createUserCardReport(request, new Client.ExecutionListener<CreateUserCardReportResponse>() {
                @Override
                public void onSuccess(Object caller, CreateUserCardReportResponse response) {
                    // Deferred through post, like the error path, so both outcomes do their UI
                    // work the same way.
                    post(this::notifyReportSent);
                }

                @Override
                public void onError(BaseResponse error) {
                    showSendError();
                }

                // The loader is hidden before the thanks alert appears, and onReportSent runs only
                // after close has been called.
                private void notifyReportSent() {
                    FirebaseLogger.getInstance().logEventWithBundle("card_report", eventParams);

                    MainActivity.hideLoader(loaderFragment);

                    AlertView.builder(MainActivity.getInstance())
                            .setTitle(R.string.REPORT_THANKS_TTL)
                            .setMessage(R.string.REPORT_THANKS_MSG)
                            .addButton(R.string.OK, AlertView.noOpAction)
                            .show();

                    close(null);
                    listener.onReportSent();
                }
            });
        } catch (Exception e) {
            showSendError();
        }
    }

    /**
     * Answering this check hides the loader and dismisses the popup before returning true.
     */
    @Override
    public boolean isAdBlocking() {
        MainActivity.hideLoader(loaderFragment);
        close(null);
        return true;
    }

    /**
     * Does nothing if the shared fragment container is not ready. Text under 10 characters only
     * moves focus back to the field: 9 characters is rejected, 10 is sent.
     */
    public void onSubmitClick(View view) {
        final ViewGroup dialogContainer = MainActivity.getInstance().findViewById(R.id.all_fragments_container);
        if (!MainActivity.isFragmentContainerReady(dialogContainer))
            return;

        // Reports need at least 10 characters
        final EditText reportText = rootView.findViewById(R.id.reportMessageReport);
        if (reportText.getText().toString().length() < 10) {
            reportText.requestFocus();
            return;
        }

        // The returned loader is kept in loaderFragment because the success path, the error path
        // and isAdBlocking all hide it through that field.
        loaderFragment = MainActivity.showLoader(true, MainActivity.getInstance().getString(R.string.sending_report), customLoaderFragment -> sendReport(reportText, customLoaderFragment));
    }

    /**
     * Uses the same 10-character rule as onSubmitClick, so the bound state matches what a click
     * accepts: 9 characters gives false, 10 gives true.
     */
    public void updateSubmitState() {
        final EditText reportText = rootView.findViewById(R.id.reportMessageReport);
        boolean enabled = reportText.getText().toString().length() >= 10;
        submitEnabled.set(enabled);
    }

    /**
     * Both the request callback and the catch block in sendReport reach showReportError this same
     * deferred way.
     */
    private void showSendError() {
        post(this::showReportError);
    }


    @Override
    protected void setupViews() {
        FirebaseLogger.getInstance().logEvent("Report");
    }

    @Override
    protected void bindBinding(EditDialogBinding binding) {
        binding.setViewModel(this);
    }

    /**
     * The view argument is ignored, which is why internal callers pass null;
     * MainActivity::onPopupClosed is handed to dismissAnimated.
     */
    public void close(View view) {
        dismissAnimated(MainActivity::onPopupClosed);
    }

    public interface ReportListener {
        void onReportSent();
        void onReportFailed();
    }


    public ObservableField<Boolean> getSubmitEnabled() {
        return submitEnabled;
    }

    public ObservableField<String> getReportTitle() {
        return reportTitle;
    }

    public ObservableField<Spanned> getLastUpdated() {
        return lastUpdated;
    }
}
