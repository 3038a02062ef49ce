/*
 * Base fragment that inflates the layout a subclass names once, then drives the subclass hooks in
 * a fixed order: initView when the view is first inflated, then initData and initEvent on every
 * onViewCreated. It also offers toast, activity-launch and SharedPreferences helpers that
 * subclasses share.
 */
package com.weltemex.iptv.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    protected View mRootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The root view is inflated only once per fragment instance and reused afterwards, so
        // initView and its findViewById lookups run once, while initData and initEvent rerun
        // whenever the view is created again.
        if (null == mRootView){
            mRootView =inflater.inflate(initLayout(),container,false);
            initView();
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initEvent();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    protected abstract int initLayout();

    protected abstract void initView();

    protected abstract void initData();

    public void initEvent(){}

    public void showToast(String msg){
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Looper.prepare throws if the calling thread already has a looper, and Looper.loop does not
     * return until that looper quits, so the calling thread must have no looper and stays held in
     * the loop after the toast.
     */
    public void showToastSync(String msg){
        Looper.prepare();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        Looper.loop();
    }

    public void navigateTo(Class activity){
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    public void navigateToWithBundle(Class activity, Bundle bundle) {
        Intent intent = new Intent(getActivity(), activity);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void navigateToWithFlag(Class activity, int flag) {
        Intent intent = new Intent(getActivity(), activity);
        intent.setFlags(flag);
        startActivity(intent);
    }

    protected void insertVal(String key, String value) {
        // All three preference helpers share the private file sp_ttit; findByKey returns an empty
        // string for a missing key, and apply saves in the background.
        SharedPreferences sp_ttit = requireActivity().getSharedPreferences("sp_ttit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_ttit.edit();
        editor.putString(key, value);
        editor.apply();
    }

    protected String findByKey(String key) {
        SharedPreferences sp_ttit = requireActivity().getSharedPreferences("sp_ttit", Context.MODE_PRIVATE);
        return sp_ttit.getString(key, "");
    }

    protected void removeByKey(String key) {
        SharedPreferences sp_ttit = requireActivity().getSharedPreferences("sp_ttit", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp_ttit.edit();
        editor.remove(key);
        editor.apply();
    }

}
