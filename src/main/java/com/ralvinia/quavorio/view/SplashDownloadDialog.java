/*
 * Shows a download-progress dialog whose percentage label and progress bar are updated together
 * through setProgress.
 */
package com.ralvinia.quavorio.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvinia.quavorio.R;

public class SplashDownloadDialog extends Dialog {

	Context context;

	TextView tvProgress;
    ProgressBar pb;

	public SplashDownloadDialog(Context context){
		super(context,R.style.MyDialog);
		this.context = context;
	}

	/**
	 * The views are only looked up in onCreate, so calling this before the dialog is first shown
	 * throws. For example, 42 shows "42%" and sets the bar to 42 against the maximum defined in
	 * the layout.
	 */
	public void setProgress(int progress){
        tvProgress.setText(progress + "%");
        pb.setProgress(progress);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash_download_dialog);
        tvProgress = (TextView) findViewById(R.id.tvProgress);
        pb = (ProgressBar) findViewById(R.id.pb);
	}
}
