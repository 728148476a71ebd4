/*
 * Calls getData, whose body is empty, and then returns the view BaseFragment creates. It adds no
 * behavior of its own.
 */
package com.ralvinia.quavorio.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ListFragment extends BaseFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void getData() {
    }
}
