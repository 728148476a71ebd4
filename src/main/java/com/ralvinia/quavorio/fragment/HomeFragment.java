/*
 * Calls an empty getData from onCreateView and then returns the base class's view unchanged.
 */
package com.ralvinia.quavorio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class HomeFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getData();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    private void getData() {
    }
}
