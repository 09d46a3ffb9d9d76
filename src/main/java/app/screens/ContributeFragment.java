/*
 * Shows a contribution form as a popup list whose QuestionAdapter hands each finished UserCard to
 * submitCard. submitCard shows a blocking loader and, from the loader's callback, starts the
 * upload through ApiHandler. The upload listener posts the failure alert or the thanks alert back
 * onto the view, and success also dismisses the popup. loaderFragment is shared state: submitCard
 * sets it, and both the listener and isAdBlocking hide it.
 */
package app.screens;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import analytics.FirebaseLogger;

import api.ApiHandler;
import api.comms.Client;
import api.contracts.BaseResponse;
import api.contracts.userCard.CreateUserCardResponse;
import api.models.UserCard;

import app.contrib.QuestionAdapter;
import app.databinding.ContributeBinding;

import fragments.CustomLoaderFragment;

import pes.vres.AlertView;
import pes.vres.MainActivity;
import pes.vres.R;

public class ContributeFragment extends PopupScreen<ContributeBinding> {
    /**
     * Loader from the most recent submitCard call; null until the first submit.
     */
    private CustomLoaderFragment loaderFragment;

    public ContributeFragment(Context context) {
        super(BaseScreen.ScreenType.CONTRIBUTE, context, R.layout.contribute_view);
        ListView list = (ListView) rootView.findViewById(R.id.contributeViewList);
        list.setChoiceMode(ListView.CHOICE_MODE_NONE);
        // The adapter calls submitCard with each completed card; choice mode NONE means taps never
        // leave a row checked.
        list.setAdapter(new QuestionAdapter(this::submitCard, list));
        list.setCacheColorHint(Color.TRANSPARENT);
        // The list itself is offered focus first, and its children get it only if it does not take
        // it.
        list.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    private static void startUpload(
            final UserCard card,
            final Client.ExecutionListener listener,
            final CustomLoaderFragment fragment) {
        // Any exception thrown while starting the upload is reported as onError with a null
        // response, so the user sees the same failure alert as for a server error.
        try {
            ApiHandler.sharedInstance().uploadCard(card, listener);
        } catch (final Exception ignored) {
            listener.onError(null);
        }
    }

    private void submitCard(final UserCard card) {
        // Returns before any loader or upload starts when the main fragment container is not
        // ready.
        if (!MainActivity.isFragmentContainerReady((ViewGroup) MainActivity.getInstance().findViewById(R.id.fragmentFL)))
            return;

        Client.ExecutionListener<CreateUserCardResponse> listener = new Client.ExecutionListener<CreateUserCardResponse>() {
            private void showUploadFailure() {
                MainActivity.hideLoader(loaderFragment);
                AlertView.builder(MainActivity.getInstance())
                        .setTitle(R.string.ERROR)
                        .setMessage(R.string.UNSUCCESSFULL_CARD_UPLOAD)
                        .setPositiveButton(R.string.OK, AlertView.noOpAction)
                        .show();
            }

            private void showUploadSuccess() {
                MainActivity.hideLoader(loaderFragment);
                AlertView.builder(MainActivity.getInstance())
                        .setTitle(R.string.CONTRIBUTE_THANKS_TTL)
                        .setMessage(R.string.CONTRIBUTE_THANKS_MSG)
                        .setPositiveButton(R.string.CONTRIBUTE_BUTTON, AlertView.noOpAction)
                        .show();
                // The popup is dismissed only after a successful upload, so on failure it stays
                // open for another try.
                onCancelClicked(null);
            }

            @Override
            public void onError(BaseResponse response) {
                // Listener callbacks are moved onto the view with post before they touch the
                // loader and alerts.
                post(this::showUploadFailure);
            }

            @Override
            public void onSuccess(Object result, CreateUserCardResponse response) {
                post(this::showUploadSuccess);
            }
        };
        // The loader runs startUpload only through its callback, and the returned loader is stored
        // so that either outcome can hide it.
        loaderFragment = MainActivity.showLoader(
                true,
                MainActivity.getInstance().getString(R.string.submiting_card),
                fragment -> startUpload(card, listener, fragment)
        );
    }

    @SuppressWarnings("unused")
    public static boolean checkTextNotEmpty(ListView list, EditText edit, int position) {
        // Empty input scrolls the list to the field's row when a list is given, focuses the field
        // and returns false; any text, even spaces, returns true.
        if (edit.getText().toString().length() == 0) {
            if (list != null) {
                list.setSelection(position);
            }
            edit.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    public boolean isAdBlocking() {
        // While the popup is showing, it is torn down together with its loader and true is
        // returned; otherwise false.
        if (isShowing()) {
            MainActivity.hideLoader(loaderFragment);
            onCancelClicked(null);
            return true;
        }
        return false;
    }

    @Override
    protected void setupViews() {
        FirebaseLogger
                .getInstance()
                .logEvent("Add_Card");
    }

    @Override
    protected void bindBinding(ContributeBinding binding) {
        binding.setViewModel(this);
    }

    public void onCancelClicked(View v) {
        dismissAnimated(MainActivity::onPopupClosed);
    }

    public interface CardSubmitListener {
        /**
         * Has the same signature as submitCard.
         */
        void onSubmit(final UserCard card);
    }
}
