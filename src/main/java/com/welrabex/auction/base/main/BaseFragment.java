/*
 * Fragment counterpart of BaseActivity. onCreateView inflates the subclass layout without
 * attaching it to the container, binds ButterKnife to that view and calls initialize with it
 * before returning it. Subscriptions passed to addDisposable are tied to the view's lifetime
 * rather than the fragment's. setToolbar finds the toolbar in the given view and installs it as
 * the action bar of the hosting activity.
 */
package com.welrabex.auction.base.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.welrabex.auction.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {

    private final CompositeDisposable disposableBasic = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        ButterKnife.bind(this, view);
        // initialize runs before the view is returned to the fragment manager, so the view is not
        // yet attached to the container here.
        initialize(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions end with the view, not the fragment; clear keeps the composite usable, so a
        // recreated view loads again.
        disposableBasic.clear();
    }

    protected void addDisposable(Disposable disposable) {
        disposableBasic.add(disposable);
    }

    protected abstract int getContentLayout();

    protected abstract void initialize(View view);

    protected void setToolbar(View view, int id, boolean hasBackOption) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(id);
        // The cast requires the host to be an AppCompatActivity. getActivity returns null when the
        // fragment is detached, and in that case the title is still set but no action bar is
        // installed.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            if (hasBackOption && activity.getSupportActionBar() != null)
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void setToolbar(View view, String str, boolean hasBackOption) {
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setTitle(str);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            activity.setSupportActionBar(toolbar);
            if (hasBackOption && activity.getSupportActionBar() != null)
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }
}
