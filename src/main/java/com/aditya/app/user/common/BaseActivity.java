/*
 * Abstract activity base that inflates the subclass layout, then calls initViews and
 * onActivityStarted, and keeps its own stack of the fragments added to the container view.
 * addFragment pushes onto that stack. Back presses pop the top fragment until one remains, then
 * fall through to the normal back behaviour. Subclasses override onRefreshed to react after every
 * add or removal.
 */
package com.aditya.app.user.common;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.aditya.app.user.R;
import com.aditya.app.user.home.HomeActivity;

import java.util.Stack;

/**
 * Base activity for all the activities, for connecting the fragments with the activities.
 */

public abstract class BaseActivity extends AppCompatActivity {

    private static final String TAG = "BaseActivity";
    protected Stack<Fragment> mFragmentStack;
    private FragmentManager mFragmentManager;
    protected Fragment mFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Created before initViews and onActivityStarted because those may already call
        // addFragment.
        mFragmentStack = new Stack<>();
        initViews();
        onActivityStarted();
    }

    /**
     * adds a fragment to the activity, adding fragment to the fragment stack, for managing the
     * backstack
     *
     * @param fragment the fragment to be added.
     */
    public void addFragment(Fragment fragment) {
        // onBackPressed reuses this stored manager. It is set on every push, so it exists whenever
        // the stack holds more than one fragment.
        mFragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.container, fragment);
        mFragmentStack.push(fragment);
        fragmentTransaction.commit();
        mFragment = fragment;
        onRefreshed();
    }

    @Override
    public void onBackPressed() {
        // Example: with stack [A, B], B is removed and A's title is restored. With stack [A], the
        // default activity back handling runs instead of emptying the container.
        if (mFragmentStack.size() > 1) {
            FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentStack.lastElement().onPause();
            fragmentTransaction.remove(mFragmentStack.pop());
            mFragment = mFragmentStack.lastElement();
            mFragment.onResume();
            try {
                ((HomeActivity) this).setToolbarTitle(((BaseFragment) mFragmentStack.lastElement()).getToolbarTitle(), true);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragmentTransaction.show(mFragment);
            fragmentTransaction.commit();
        } else {
            super.onBackPressed();
        }
        // Runs on both branches, so subclasses are notified after every back press.
        onRefreshed();
    }

    /**
     * To init views in the implementing activities
     */
    protected abstract void initViews();

    /**
     * Method for getting layout id
     *
     * @return the layout id
     */
    protected abstract int getLayoutId();

    /**
     * Method called when this activity is started
     */
    protected abstract void onActivityStarted();

    /**
     * Method that gets called when fragments are added or removed from the stack
     * So that a particular action can be performed, in the respective activities
     */
    public void onRefreshed() {

    }

}
