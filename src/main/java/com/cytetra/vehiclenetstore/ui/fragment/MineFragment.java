/*
 * Shows a profile screen whose header and rows all report clicks to one handler, and only the
 * header acts on them, by opening LoginNewActivity. newInstance packs two strings into the
 * arguments Bundle and onCreate copies them back into mParam1 and mParam2, so a fragment built
 * through the factory keeps them when the framework recreates it. getLayoutId names the layout
 * that initView then searches by id, and each view must be found there before its listener is set.
 * mListener is cleared in onDetach, so onButtonPressed reaches a callback only while one is set.
 */
package com.cytetra.vehiclenetstore.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytetra.vehiclenetstore.view.VoidCallback;
import com.cytetra.vehiclenetstore.ui.activity.LoginNewActivity;
import com.cytetra.vehiclenetstore.ui.base.BaseFragment;
import com.cytetra.vehiclenetstore.view.CircularImage;
import com.sgcc.evs.evshome.R;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    private static final int PLUS_ONE_REQUEST_CODE = 0;

    // TODO: Rename parameter arguments, choose names that match
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";
    /**
     * newInstance writes both keys and onCreate reads them; renaming a key on one side only makes
     * onCreate read null for that parameter.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Header container; its click is the one case in onClick that starts an activity.
     */
    private LinearLayout ll_toubu;
    /**
     * Each row gets this fragment as its listener in initView; onClick matches each by id and
     * leaves the switch without further action.
     */
    private RelativeLayout rl_yue, rl_youhuiquan, rl_jifen,
            rl_qiandao, rl_huodong, rl_zhongxin, rl_fuli, rl_fuwu,
            rl_shangpin, rl_cheku, rl_shoucang, rl_dizhi,
            rl_lishi, rl_haoyou, rl_diaocha;

    /**
     * Bound in initView, but nothing in this class writes text into these count views, so they
     * show whatever the layout defines.
     */
    private TextView tv_daichulinum, tv_yiquxiaonum
            , tv_daipingjianum, tv_daifukuannum, tv_daishangjiaquerennum, tv_daitichenum, tv_daipingjianum2;
    // TODO: Rename and change types of parameters
    private String mParam1;
    private String mParam2;

    /**
     * 个人头部头像
     */
    private CircularImage cover_user_photo;
    /**
     * 姓名
     */
    private TextView tv_nameguowang;

    /**
     * Header and balance text views, likewise only bound here and left with their layout text.
     */
    private TextView tv_yonghumingcheng, tv_tongpai, tv_yue, tv_youhuiquan, tv_jifen;

    /**
     * Completion callback fired by onButtonPressed; this class only clears it, in onDetach, and
     * never assigns it.
     */
    private VoidCallback mListener;

    /**
     * Must stay public and take no arguments because the framework recreates fragments through
     * this constructor; any state has to travel in the arguments Bundle.
     */
    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance(String param1, String param2) {
        // Values go into the Bundle rather than fields so they survive recreation;
        // newInstance("a", "b") leaves mParam1 "a" and mParam2 "b" once onCreate runs.
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment was made with the plain constructor, in which case both fields
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


    @Override
    public void onResume() {
        // Nothing is reloaded on resume; the screen keeps what initView set.
        super.onResume();
    }


    // TODO: Rename method, update argument and hook method into UI event
    public void onButtonPressed() {
        // The null check matters because onDetach resets mListener, so a press after detach does
        // nothing.
        if (mListener != null) {
            mListener.onComplete();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing it here keeps a detached fragment from calling a callback that belongs to its
        // former host.
        mListener = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        // Each id must exist in fragment_mine: a missing one makes findViewById return null and
        // the matching setOnClickListener below throw a NullPointerException.
        ll_toubu = (LinearLayout) view.findViewById(R.id.ll_toubu);
        rl_yue = (RelativeLayout) view.findViewById(R.id.rl_yue);
        rl_youhuiquan = (RelativeLayout) view.findViewById(R.id.rl_youhuiquan);
        rl_jifen = (RelativeLayout) view.findViewById(R.id.rl_jifen);
        rl_qiandao = (RelativeLayout) view.findViewById(R.id.rl_qiandao);
        rl_huodong = (RelativeLayout) view.findViewById(R.id.rl_huodong);
        rl_zhongxin = (RelativeLayout) view.findViewById(R.id.rl_zhongxin);
        rl_fuli = (RelativeLayout) view.findViewById(R.id.rl_fuli);
        rl_fuwu = (RelativeLayout) view.findViewById(R.id.rl_fuwu);
        rl_shangpin = (RelativeLayout) view.findViewById(R.id.rl_shangpin);
        rl_cheku = (RelativeLayout) view.findViewById(R.id.rl_cheku);
        rl_shoucang = (RelativeLayout) view.findViewById(R.id.rl_shoucang);
        rl_dizhi = (RelativeLayout) view.findViewById(R.id.rl_dizhi);
        rl_lishi = (RelativeLayout) view.findViewById(R.id.rl_lishi);
        rl_haoyou = (RelativeLayout) view.findViewById(R.id.rl_haoyou);
        rl_diaocha = (RelativeLayout) view.findViewById(R.id.rl_diaocha);
        cover_user_photo = (CircularImage) view.findViewById(R.id.cover_user_photo);
        tv_yonghumingcheng = (TextView) view.findViewById(R.id.tv_yonghumingcheng);
        tv_nameguowang = (TextView) view.findViewById(R.id.tv_nameguowang);
        tv_tongpai = (TextView) view.findViewById(R.id.tv_tongpai);
        tv_yue = (TextView) view.findViewById(R.id.tv_yue);
        tv_youhuiquan = (TextView) view.findViewById(R.id.tv_youhuiquan);
        tv_jifen = (TextView) view.findViewById(R.id.tv_jifen);
        tv_daichulinum = (TextView) view.findViewById(R.id.tv_daichulinum);
        tv_yiquxiaonum = (TextView) view.findViewById(R.id.tv_yiquxiaonum);
        tv_daipingjianum = (TextView) view.findViewById(R.id.tv_daipingjianum);
        tv_daifukuannum = (TextView) view.findViewById(R.id.tv_daifukuannum);
        tv_daishangjiaquerennum = (TextView) view.findViewById(R.id.tv_daishangjiaquerennum);
        tv_daitichenum = (TextView) view.findViewById(R.id.tv_daitichenum);
        tv_daipingjianum2 = (TextView) view.findViewById(R.id.tv_daipingjianum2);

        // Sets a fixed avatar from app resources; no user picture is loaded in this class.
        cover_user_photo.setImageResource(R.mipmap.logo);
        // The same listener, this fragment, serves the header and every row, so onClick can tell
        // them apart only by view id.
        ll_toubu.setOnClickListener(this);
        rl_yue.setOnClickListener(this);
        rl_youhuiquan.setOnClickListener(this);
        rl_jifen.setOnClickListener(this);
        rl_qiandao.setOnClickListener(this);
        rl_huodong.setOnClickListener(this);
        rl_zhongxin.setOnClickListener(this);
        rl_fuli.setOnClickListener(this);
        rl_fuwu.setOnClickListener(this);
        rl_shangpin.setOnClickListener(this);
        rl_cheku.setOnClickListener(this);
        rl_shoucang.setOnClickListener(this);
        rl_dizhi.setOnClickListener(this);
        rl_lishi.setOnClickListener(this);
        rl_haoyou.setOnClickListener(this);
        rl_diaocha.setOnClickListener(this);

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        // Views without a matching case fall into default and are ignored.
        switch (v.getId()) {
            case R.id.rl_yue:
                break;
            case R.id.rl_youhuiquan:
                break;
            case R.id.rl_jifen:
                break;
            case R.id.rl_qiandao:
                break;
            case R.id.rl_huodong:
                break;
            case R.id.rl_zhongxin:
                break;
            case R.id.rl_fuli:
                break;
            case R.id.rl_fuwu:
                break;
            case R.id.rl_shangpin: // 我的商品
                break;
            case R.id.rl_cheku:
                break;
            case R.id.rl_shoucang:
                break;
            case R.id.rl_dizhi:
                break;
            case R.id.rl_lishi:
                break;
            case R.id.rl_haoyou:
                break;
            case R.id.rl_diaocha:
                break;

            case R.id.ll_toubu: // 登录
                // Launches from getActivity(), so the click must arrive while the fragment is
                // attached to an activity.
                startActivity(new Intent(getActivity(), LoginNewActivity.class));
                break;

            default:
                break;
        }

    }
}
