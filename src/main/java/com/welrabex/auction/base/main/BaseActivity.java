/*
 * Base for activities. onCreate sets the subclass's layout, binds views with ButterKnife and then
 * calls initialize, so bound views are ready inside initialize. Subscriptions passed to
 * addDisposable live until onDestroy. setToolbar installs the layout's toolbar as the action bar,
 * and the up button it can enable is handled by onOptionsItemSelected, which finishes the
 * activity.
 */
package com.welrabex.auction.base.main;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.welrabex.auction.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity extends AppCompatActivity {
    private final CompositeDisposable disposableBasic = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayout());
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // dispose, unlike clear, leaves the composite unusable, and anything added afterwards is
        // disposed at once. That is fine here because the activity is ending.
        disposableBasic.dispose();
    }

    protected void addDisposable(Disposable disposable) {
        disposableBasic.add(disposable);
    }

    protected abstract int getContentLayout ();

    protected abstract void initialize();

    protected void setToolbar(int id, boolean hasBackOption) {
        // The content layout must contain a view with id toolbar. Here the title id is a string
        // resource.
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(id);
        setSupportActionBar(toolbar);
        if (hasBackOption && getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    protected void setToolbar(String string, boolean hasBackOption) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(string);
        setSupportActionBar(toolbar);
        if (hasBackOption && getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // home is the up arrow that setToolbar enables when hasBackOption is true.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
