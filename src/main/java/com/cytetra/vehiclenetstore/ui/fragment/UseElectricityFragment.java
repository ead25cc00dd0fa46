/*
 * Fragment with one clickable row that opens the usage web page in HtmlActivity, passing the
 * address as the "url" extra. getLayoutId supplies the layout, initView makes the fragment the
 * row's click listener, and initData does nothing. newInstance puts its two strings into the
 * arguments bundle under the two ARG keys.
 */
package com.cytetra.vehiclenetstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.ui.activity.HtmlActivity;
import com.cytetra.vehiclenetstore.ui.base.BaseFragment;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.sgcc.evs.evshome.R;

/**
 * 用电
 */
public class UseElectricityFragment extends BaseFragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The framework recreates fragments through this no-argument constructor, so any input must go
     * through setArguments, as newInstance does.
     */
    public UseElectricityFragment() {
        // Required empty public constructor
    }

    public static UseElectricityFragment newInstance(String param1, String param2) {
        UseElectricityFragment fragment = new UseElectricityFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_use_electricity;
    }

    @Override
    protected void initView(View view) {
        view.findViewById(R.id.rl_use_electricity).setOnClickListener(this);
    }

    @Override
    protected void initData() {
    }

    private void toIntentHtml(String url) {
        Intent intent = new Intent(getContext(), HtmlActivity.class);
        intent.putExtra("url", url);
        // getContext() is only set while the fragment is attached, which holds for a click on its
        // own view.
        getContext().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_use_electricity:
                // When CheckUtils.isClickAllowed() is false, the click is dropped and no page
                // opens.
                if (!CheckUtils.isClickAllowed()) return;
                toIntentHtml(AppConstants.USAGE_URL);
                break;
            default:
                break;
        }
    }
}
