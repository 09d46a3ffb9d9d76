/*
 * Drives a fixed twelve-row form for contributing a card: row 0 takes the question, rows 1 to 10
 * each take an answer, and row 11 holds the submit button. getView records each row's EditText in
 * inputs under "question" or "answerN". When a row is rebuilt, it copies over the text of the
 * field recorded earlier under that key. The keyboard Next action moves the selection and focus to
 * the following row. The button's onSubmit reads inputs back, checks each field and passes a
 * UserCard to the submit listener.
 */
package app.contrib;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import api.misc.OrderedHashMap;
import api.models.UserCard;

import controls.OkButton;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;

import pes.vres.MainActivity;
import pes.vres.R;

import app.screens.ContributeFragment;

public class QuestionAdapter extends BaseAdapter {
	private final WeakReference<ListView> listViewRef;
	private final ContributeFragment.CardSubmitListener submitter;
	/**
	 * Keyed by row, as "question" for row 0 and answer1 to answer10 for the answer rows; each bind
	 * overwrites the entry with that row's newest field.
	 */
	private final OrderedHashMap<String, EditText> inputs = new OrderedHashMap<>();

	private boolean onEditorAction(int position, TextView v, int actionId, KeyEvent event) {
		// Only Next pressed on rows 0 to 9 moves on; row 10 offers Done, so it never matches here.
		if (actionId == EditorInfo.IME_ACTION_NEXT && position < 10) {
			ListView lv = listViewRef.get();

			// Selecting the next row scrolls it into the list so that it gets bound.
			lv.setSelection(position + 1);

			// The next row's field is looked up by its key and is only present once that row has
			// been bound and recorded in inputs.
			EditText et = inputs.get(answerKey(position + 1));
			if (et != null) {
				et.requestFocus();
			}
		}

		// Returning false marks the action as not consumed, so default editor handling still runs.
		return false;
	}

	public QuestionAdapter(ContributeFragment.CardSubmitListener submitter, ListView lv) {
		listViewRef = new WeakReference<>(lv);
		this.submitter = submitter;
	}

	/**
	 * Example: pos 3 gives answer3; Locale.US keeps the digits ASCII whatever the device locale
	 * is.
	 */
	private static String answerKey(int pos) {
		return String.format(Locale.US, "answer%d", pos);
	}

	@Override
	public int getCount() {
		// One question row, ten answer rows and one button row.
		return 12;
	}

	@Override
	public Integer getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Stops at the first field that fails checkTextNotEmpty, passing its row index (0 for the
	 * question, i for answer i). Nothing is submitted until all eleven fields pass.
	 */
	private void onSubmit(View v) {
		UserCard newCard = new UserCard();
		EditText input = inputs.get("question");

		if (!ContributeFragment.checkTextNotEmpty(listViewRef.get(), input, 0))
		    return;

		newCard.setTitle(input.getText().toString());
		String[] answers = new String[10];

		for (int i = 1; i <= 10; ++i) {
			input = inputs.get(answerKey(i));

			if (!ContributeFragment.checkTextNotEmpty(listViewRef.get(), input, i))
			    return;

			// Answer i goes to index i - 1, so answers[0] holds answer1.
			answers[i - 1] = input.getText().toString();
		}

		newCard.setAnswers(answers);

		submitter.onSubmit(newCard);
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View view, ViewGroup parent) {
		// The passed view is not reused; each call inflates the layout for the row's kind.
		if (position == 0) {
			view = MainActivity.getInstance().getLayoutInflater().inflate(R.layout.question_cell, null);
		} else if (position == 11) {
			view = MainActivity.getInstance().getLayoutInflater().inflate(R.layout.button_cell, null);
		} else {
			view = MainActivity.getInstance().getLayoutInflater().inflate(R.layout.answer_cell, null);
		}

		TextView.OnEditorActionListener editorActionListener;
		// The lambda captures position so that onEditorAction knows which row raised the action.
		editorActionListener = (v, actionId, event) -> onEditorAction(position, v, actionId, event);

		if (position == 0) {
			TextView textView = view.findViewById(R.id.contributeCellLabel);
			textView.setText(MainActivity.getLocalizedString(R.string.CONTRIBUTE_QUESTION));

			EditText editText = (EditText)view.findViewById(R.id.contributeCellEditText);
			editText.setImeActionLabel(MainActivity.getLocalizedString(R.string.next), EditorInfo.IME_ACTION_NEXT);
			editText.setOnEditorActionListener(editorActionListener);

			// A rebound row gets a new EditText; copying the text from the one recorded earlier
			// keeps what the user typed before the new field replaces it in inputs.
			if (inputs.get("question") != null) {
				editText.setText(Objects.requireNonNull(inputs.get("question")).getText().toString());
			}

			inputs.put("question", editText);
		} else if (position == 11) {
			OkButton okButton = (OkButton)view.findViewById(R.id.contributeOkButton);
			okButton.setTitle(MainActivity.getLocalizedString(R.string.add_card));
			okButton.setOnClickListener(v -> this.onSubmit(v));
		} else {
			TextView textView = view.findViewById(R.id.contributeCellLabel);
			textView.setText(String.format(MainActivity.getLocalizedString(R.string.CONTRIBUTE_ANSWER), position));

			EditText editText = view.findViewById(R.id.contributeCellEditText);

			// Rows 1 to 9 offer Next; row 10, the last answer, offers Done.
			if (position < 10) {
				editText.setImeActionLabel(MainActivity.getLocalizedString(R.string.next), EditorInfo.IME_ACTION_NEXT);
			} else {
				editText.setImeActionLabel(MainActivity.getLocalizedString(R.string.finish), EditorInfo.IME_ACTION_DONE);
			}

			editText.setOnEditorActionListener(editorActionListener);

			if (inputs.get(answerKey(position)) != null) {
				editText.setText(
					Objects.requireNonNull(inputs.get(answerKey(position)))
						.getText().toString()
				);
			}

			// Stores the same field as editText under this row's key.
			inputs
			.put(
				answerKey(position),
				view.findViewById(R.id.contributeCellEditText)
			);
		}

		return view;
	}
}
