/*
 * Edits four text settings that arrive as string extras. onCreate fills two text fields and two
 * spinners from those extras. OK packs the current choices back under the same keys, sets
 * RESULT_OK and finishes. Size and colour go back exactly as typed, so the caller must parse them
 * itself.
 */
package com.veldara.attitude;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.Arrays;
import java.util.List;

/**
 * Shows the FONT_SIZE, FONT_FAMILY, FONT_STYLE and FONT_COLOR extras, all strings, and hands
 * them back, changed, under the same keys.
 */
public class TextSettingActivity extends SherlockActivity {
	EditText fontSize;
	EditText fontColor;
	Spinner fontFamily;
	Spinner fontStyle;
	/**
	 * The family is selected by matching the incoming string against this list, so "monospace"
	 * selects position 2. OK sends the selected name back, not its position.
	 */
	List<String> family_list = Arrays.asList("serif", "sans-serif", "monospace");
	// list position matches the Typeface style constants, as in ViewAttitude
	List<String> style_list = Arrays.asList("NORMAL", "BOLD", "ITALIC", "BOLD_ITALIC");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.textsetting);
		setTitle("Text Setting");
		Bundle bundle = getIntent().getExtras();
		fontSize = (EditText) findViewById(R.id.font_size);
		// The starting intent must carry all four extras, because each one is read with no
		// fallback.
		fontSize.setText(bundle.getString("FONT_SIZE"));
		fontColor = (EditText) findViewById(R.id.font_color);
		fontColor.setText(bundle.getString("FONT_COLOR"));
		fontFamily = (Spinner) findViewById(R.id.font_family);
		fontFamily.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, family_list));
		fontFamily.setSelection(family_list.indexOf(bundle.getString("FONT_FAMILY")));
		fontStyle = (Spinner) findViewById(R.id.font_style);
		fontStyle.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, style_list));
		// FONT_STYLE holds a list position written as a decimal string, for example "1" for BOLD,
		// so it must parse as an integer.
		fontStyle.setSelection(Integer.parseInt(bundle.getString("FONT_STYLE")));
	}

	public void OK(View v) {
		Intent data = new Intent();
		data.putExtra("FONT_SIZE", fontSize.getText().toString());
		data.putExtra("FONT_FAMILY", fontFamily.getSelectedItem().toString());
		// Prefixing with "" turns the position into a string, so every key stays a string extra,
		// the same type onCreate reads.
		data.putExtra("FONT_STYLE", "" + fontStyle.getSelectedItemPosition());
		data.putExtra("FONT_COLOR", fontColor.getText().toString());
		setResult(RESULT_OK, data);
		finish();
	}
}
