// Stand-in for the EaseUI chat kit's base fragment: once the activity exists it finds the title bar
// (the app's R.id.title_bar in the fragment's view, or a detached EaseTitleBar when there is none),
// then calls initView() and setUpView().
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.widget.EaseTitleBar;

public abstract class EaseBaseFragment extends Fragment {
    protected EaseTitleBar titleBar;
    protected InputMethodManager inputMethodManager;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        inputMethodManager = (InputMethodManager) requireActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        int id = getResources().getIdentifier("title_bar", "id", requireContext().getPackageName());
        View v = id == 0 || getView() == null ? null : getView().findViewById(id);
        titleBar = v instanceof EaseTitleBar ? (EaseTitleBar) v : new EaseTitleBar(requireContext());
        initView();
        setUpView();
    }

    public void showTitleBar() { titleBar.setVisibility(View.VISIBLE); }
    public void hideTitleBar() { titleBar.setVisibility(View.GONE); }

    protected void hideSoftKeyboard() {
        View focus = requireActivity().getCurrentFocus();
        if (focus != null) inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    protected abstract void initView();
    protected abstract void setUpView();
}
