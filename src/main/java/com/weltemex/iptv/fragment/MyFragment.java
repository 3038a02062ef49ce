/*
 * Profile page with three text rows. The record row opens HistoryActivity, the website row shows
 * the site address and opens WebViewActivity, and the version row shows the installed app's
 * version name and toasts it when tapped. All three clicks go through one onClick, which switches
 * on the view id.
 */
package com.weltemex.iptv.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.weltemex.iptv.R;
import com.weltemex.iptv.activity.HistoryActivity;
import com.weltemex.iptv.activity.WebViewActivity;
import com.weltemex.iptv.util.HttpUtil;
import com.weltemex.iptv.util.IntentUtil;

public class MyFragment extends BaseFragment implements View.OnClickListener{
    private TextView tvRecord;
    private TextView tvWebsite;
    private TextView tvVersion;
    private String versionName;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected int initLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView() {
        tvRecord =mRootView.findViewById(R.id.tv_record);
        tvWebsite =mRootView.findViewById(R.id.tv_website);
        tvVersion =mRootView.findViewById(R.id.tv_version);
    }

    HttpUtil httpUtil  = HttpUtil.getInstance();
    IntentUtil intentUtils =new IntentUtil();

    @Override
    protected void initData() {
        tvWebsite.setText("官方网站: "+"http://api.tvapp.example/app");
        // A failed lookup is swallowed, leaving the version row with its layout text and
        // versionName null.
        try {
            PackageManager pm = requireActivity().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(requireActivity().getPackageName(), 0);
            versionName = pi.versionName;
            tvVersion.setText("版本更新("+versionName+")");
        }catch (Exception e){
        }
    }

    @Override
    public void initEvent() {
        // initView has already run in onCreateView, so these views are set before the listeners
        // are attached.
        tvRecord.setOnClickListener(this);
        tvWebsite.setOnClickListener(this);
        tvVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The message is built before the switch, from versionName as read in initData; a null
        // versionName is concatenated as the text null.
        String msg="当前版本是 "+versionName;
        // An id not matched by any case does nothing.
        switch (v.getId()){
            case R.id.tv_record:
                intentUtils.startIntent(getActivity(),HistoryActivity.class);
                break;
            case R.id.tv_version:
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_website:
                intentUtils.startIntent(getActivity(), WebViewActivity .class);
                break;
        }
    }
}
