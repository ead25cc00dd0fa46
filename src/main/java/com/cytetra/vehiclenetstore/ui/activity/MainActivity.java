/*
 * Main screen that shows five tab fragments in a swipeable pager and keeps a BottomBar, five text
 * labels and the title bar in step with the page shown. Each tab change, whether from the
 * BottomBar or a label, writes the page index as a string under the preference key "frag".
 * onBackPressed and the search click read that key back. onCreate also starts a one-shot location
 * request whose callback stores or clears "longitude" and "latitude" preferences. Back presses
 * need a second press within two seconds to exit the app.
 */
package com.cytetra.vehiclenetstore.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.cytetra.vehiclenetstore.ECarApplication;
import com.cytetra.vehiclenetstore.constants.AppConstants;
import com.cytetra.vehiclenetstore.ui.adapter.FragmentAdapter;
import com.cytetra.vehiclenetstore.ui.base.BaseActivity;
import com.cytetra.vehiclenetstore.ui.fragment.ChooseFragment;
import com.cytetra.vehiclenetstore.ui.fragment.HomeFragment;
import com.cytetra.vehiclenetstore.ui.fragment.InformationFragment;
import com.cytetra.vehiclenetstore.ui.fragment.ServiceFragment;
import com.cytetra.vehiclenetstore.ui.fragment.UseElectricityFragment;
import com.cytetra.vehiclenetstore.util.CheckUtils;
import com.cytetra.vehiclenetstore.util.PreferencesHelper;
import com.cytetra.vehiclenetstore.util.ToastUtils;
import com.cytetra.vehiclenetstore.view.CircularImage;
import com.cytetra.vehiclenetstore.widget.CostomViewPager;
import com.roughike.bottombar.BottomBar;
import com.roughike.bottombar.OnTabSelectListener;
import com.sgcc.evs.evshome.R;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, OnTabSelectListener {

    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Set to the current tab's title string each time the tab changes.
     */
    private TextView title;//标题内容
    /**
     * Visible on tabs 2 to 4 and hidden on tabs 0 and 1, always the opposite of the search icon.
     */
    private TextView titleRight;//标题右侧
    private ImageView search;//标题右侧,跳转搜索html
    private CircularImage mine;//标题左侧,跳转个人中心
    private BottomBar bottomBar;
    CostomViewPager viewPager;//自定义viewpager
    FragmentAdapter fragmentAdapter;//adapter
    List<Fragment> list;//fragment的集合
    /**
     * Starting at 0 makes the first back press always show the toast, since the current time minus
     * 0 is far above 2000 ms.
     */
    private long firstTime = 0;//点击返回的时间
    String frag = "0";//当前页面
    /**
     * Exactly one label is meant to look selected, matching the pager page: clearSelection runs
     * first, then one label is set.
     */
    private TextView txt_shouye, txt_zixun, txt_xuanche, txt_yongdian, txt_fuwu;//底部导航条


    /**
     * initView must run before initData, because initData dereferences the views and the list that
     * initView creates. initLocation runs last, showing the progress dialog only once the screen
     * is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        StatService.start(this);
        initView();
        initData();
        initLocation();
    }

    /**
     * Reloads the avatar on every resume so a picture changed on another screen shows up here. A
     * null or empty "userimg" falls to the else branch, because the null check is part of the same
     * condition. A non-empty value goes to Glide, which falls back to the default icon if the load
     * fails.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with activityPaused in onPause.
        ECarApplication.activityResumed();
        StatService.onPageStart(this, TAG);//百度统计,页面统计
        String userImage = PreferencesHelper.getInstance().getString("userimg");
        if (!"".equals(userImage) && userImage != null) {
            Glide.with(this).load(userImage).asBitmap().error(R.mipmap.icon_mine).into(mine);
        } else {
            mine.setImageResource(R.mipmap.icon_mine);
        }
    }


    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void initView() {
        // The views are looked up from activity_main, which setContentView in onCreate must have
        // inflated first.
        title = (TextView) findViewById(R.id.main_title_title);
        titleRight = (TextView) findViewById(R.id.main_title_right);
        search = (ImageView) findViewById(R.id.main_title_rightImg);
        mine = (CircularImage) findViewById(R.id.main_title_left);
        bottomtxtbind();
        bottomBar = (BottomBar) findViewById(R.id.bottomBar);
        viewPager = (CostomViewPager) findViewById(R.id.viewpagerId);
        // Created empty here; initData fills it with the five fragments.
        list = new ArrayList<>();
    }

    /**
     * Registers this activity as click handler for the five labels and marks the home label
     * selected, to match pager page 0 at startup.
     */
    private void bottomtxtbind() {
        txt_shouye = (TextView) findViewById(R.id.txt_shouye);
        txt_zixun = (TextView) findViewById(R.id.txt_zixun);
        txt_xuanche = (TextView) findViewById(R.id.txt_xuanche);
        txt_yongdian = (TextView) findViewById(R.id.txt_yongdian);
        txt_fuwu = (TextView) findViewById(R.id.txt_fuwu);
        txt_shouye.setSelected(true);
        txt_shouye.setOnClickListener(this);
        txt_zixun.setOnClickListener(this);
        txt_xuanche.setOnClickListener(this);
        txt_yongdian.setOnClickListener(this);
        txt_fuwu.setOnClickListener(this);
    }

    /**
     * Unselects all five labels so the caller can then select exactly one.
     */
    public void clearSelection() {
        txt_shouye.setSelected(false);
        txt_zixun.setSelected(false);
        txt_xuanche.setSelected(false);
        txt_yongdian.setSelected(false);
        txt_fuwu.setSelected(false);
    }

    /**
     * The order of list.add calls fixes the page indexes: 0 home, 1 information, 2 choose, 3
     * electricity, 4 service. These indexes must match the cases in onTabSelected, onPageSelected
     * and onClick and the "frag" values they write.
     */
    @Override
    public void initData() {
        search.setOnClickListener(this);
        mine.setOnClickListener(this);//个人中心跳转
        title.setText(R.string.title_home);
        // Default avatar until onResume loads the stored picture.
        mine.setImageResource(R.mipmap.icon_mine);
        list.add(HomeFragment.newInstance("0", "0"));
        list.add(InformationFragment.newInstance("1", "1"));
        list.add(ChooseFragment.newInstance("2", "2"));
        list.add(UseElectricityFragment.newInstance("3", "3"));
        list.add(ServiceFragment.newInstance("4", "4"));
        bottomBar.setOnTabSelectListener(this);
        // The adapter receives the list filled just above, so the fragments must be added before
        // this line.
        this.fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), this.list);//绑定适配器
        viewPager.setAdapter(this.fragmentAdapter);//绑定ViewPager
        // With five pages, a limit of 4 keeps every other page alive, so no tab fragment is torn
        // down when switching.
        viewPager.setOffscreenPageLimit(4);//预加载
        viewPager.addOnPageChangeListener(this);
        // Swiping is on, so pages can also change without a tab tap; onPageSelected handles that
        // path.
        viewPager.setIsCanScroll(true);//是否可以滑动
    }

    /**
     * Opens the given address in HtmlActivity, passing it as the "url" extra.
     */
    private void toIntentHtml(String uri) {
        Intent intent = new Intent(this, HtmlActivity.class);
        intent.putExtra("url", uri);
        startActivity(intent);
    }

    /**
     * For each tab it stores the page index under "frag", moves the pager and sets the title. Tabs
     * 0 and 1 show the search icon via setTitleContent; tabs 2 to 4 hide it and show titleRight.
     * When the page actually changes, setCurrentItem triggers onPageSelected, which updates the
     * text labels.
     */
    @Override
    public void onTabSelected(@IdRes int tabId) {
        switch (tabId) {
            case R.id.tab_home:
                PreferencesHelper.getInstance().putString("frag", "0");//当前对应页面
                CheckUtils.isClickAllowed();
                viewPager.setCurrentItem(0);
                title.setText(R.string.title_home);
                setTitleContent();
                break;
            case R.id.tab_information:
                PreferencesHelper.getInstance().putString("frag", "1");//当前对应页面
                CheckUtils.isClickAllowed();
                viewPager.setCurrentItem(1);
                title.setText(R.string.title_information);
                setTitleContent();
                break;
            case R.id.tab_choose:
                CheckUtils.isClickAllowed();
                PreferencesHelper.getInstance().putString("frag", "2");//当前对应页面
                viewPager.setCurrentItem(2);
                title.setText(R.string.title_choose);
                search.setVisibility(View.GONE);
                titleRight.setVisibility(View.VISIBLE);
                break;
            case R.id.tab_electricity:
                PreferencesHelper.getInstance().putString("frag", "3");//当前对应页面
                CheckUtils.isClickAllowed();
                viewPager.setCurrentItem(3);
                title.setText(R.string.title_electricity);
                search.setVisibility(View.GONE);
                titleRight.setVisibility(View.VISIBLE);
                break;
            case R.id.tab_service:
                PreferencesHelper.getInstance().putString("frag", "4");//当前对应页面
                CheckUtils.isClickAllowed();
                viewPager.setCurrentItem(4);
                title.setText(R.string.title_service);
                search.setVisibility(View.GONE);
                titleRight.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Scans the support FragmentManager's fragments in order and returns the first non-null one
     * that is visible, or null if none is.
     */
    public Fragment getVisibleFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isVisible())
                return fragment;
        }
        return null;
    }

    /**
     * Used only for tabs 0 and 1, the only values of "frag" for which a search click opens a page.
     */
    private void setTitleContent() {
        search.setVisibility(View.VISIBLE);
        titleRight.setVisibility(View.GONE);
        search.setImageResource(R.mipmap.icon_sousuo);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs for both swipes and setCurrentItem calls, so this is the one place that keeps the
     * BottomBar and labels matched to the page. Positions outside 0 to 4 change nothing but the
     * BottomBar call.
     */
    @Override
    public void onPageSelected(int position) {
        bottomBar.selectTabAtPosition(position, true);
        switch (position) {
            case 0:
                clearSelection();
                txt_shouye.setSelected(true);
                break;
            case 1:
                clearSelection();
                txt_zixun.setSelected(true);
                break;
            case 2:
                clearSelection();
                txt_xuanche.setSelected(true);
                break;
            case 3:
                clearSelection();
                txt_yongdian.setSelected(true);
                break;
            case 4:
                clearSelection();
                txt_fuwu.setSelected(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Example: with firstTime 0, a press at 10000 ms gives a gap of 10000, above 2000, so it
     * toasts and sets firstTime to 10000. A press at 11500 gives 1500, not above 2000, so the app
     * exits; a gap of exactly 2000 also exits.
     */
    @Override
    public void onBackPressed() {
        long secondTime = System.currentTimeMillis();
        String frag = PreferencesHelper.getInstance().getString("frag");
        // On the choose tab, ChooseFragment.closeit() returning "0" consumes the press. The toast
        // and timer are then skipped, so the exit countdown is not started.
        if (frag.equals("2")) {
            String closeit = ChooseFragment.closeit();
            if (closeit.equals("0")) {
                return;
            }
        }
        if (secondTime - this.firstTime > 2000) {
            ToastUtils.show(getString(R.string.toast_back_text));
            firstTime = secondTime;//更新firstTime
        } else {
            ECarApplication.getInstance().exitApp();
        }
    }


    /**
     * The avatar and search branches run only when CheckUtils.isClickAllowed() returns true. The
     * label branches repeat the tab logic of onTabSelected, but set the label's selected state
     * directly as well.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_title_left://个人中心
                if (!CheckUtils.isClickAllowed()) break;
                Intent intent = new Intent(getActivity(), MineActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.main_title_rightImg://搜索,不是跳转app内部搜索是跳转html
                if (!CheckUtils.isClickAllowed()) break;
                // Holds the value written by the last tab or label selection.
                String frag = PreferencesHelper.getInstance().getString("frag");
                // Pages 2 to 4 hide the search icon, so only "0" and "1" lead anywhere here.
                if (frag.equals("1")) {//资讯列表搜索
                    toIntentHtml(AppConstants.INFO_LIST_URL);
                } else if (frag.equals("0")) {//首页车源搜索
                    toIntentHtml(AppConstants.CAR_SEARCH_URL);
                }
                break;
            case R.id.txt_shouye:
                clearSelection();
                txt_shouye.setSelected(true);
                PreferencesHelper.getInstance().putString("frag", "0");//当前对应页面
                CheckUtils.isClickAllowed();
                viewPager.setCurrentItem(0);
                title.setText(R.string.title_home);
                setTitleContent();
                break;
            case R.id.txt_zixun:
                clearSelection();
                txt_zixun.setSelected(true);
                PreferencesHelper.getInstance().putString("frag", "1");//当前对应页面
                CheckUtils.isClickAllowed();
                viewPager.setCurrentItem(1);
                title.setText(R.string.title_information);
                setTitleContent();
                break;
            case R.id.txt_xuanche:
                clearSelection();
                txt_xuanche.setSelected(true);
                CheckUtils.isClickAllowed();
                PreferencesHelper.getInstance().putString("frag", "2");//当前对应页面
                viewPager.setCurrentItem(2);
                title.setText(R.string.title_choose);
                search.setVisibility(View.GONE);
                titleRight.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_yongdian:
                clearSelection();
                txt_yongdian.setSelected(true);
                PreferencesHelper.getInstance().putString("frag", "3");//当前对应页面
                CheckUtils.isClickAllowed();
                viewPager.setCurrentItem(3);
                title.setText(R.string.title_electricity);
                search.setVisibility(View.GONE);
                titleRight.setVisibility(View.VISIBLE);
                break;
            case R.id.txt_fuwu:
                clearSelection();
                txt_fuwu.setSelected(true);
                PreferencesHelper.getInstance().putString("frag", "4");//当前对应页面
                CheckUtils.isClickAllowed();
                viewPager.setCurrentItem(4);
                title.setText(R.string.title_service);
                search.setVisibility(View.GONE);
                titleRight.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ECarApplication.activityPaused();
        StatService.onPageEnd(this, TAG);
    }

    @Override
    protected void onDestroy() {
        // Releases the location client created in initLocation before the activity is torn down.
        locationClient.onDestroy();
        super.onDestroy();
    }

    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    /**
     * The listener is registered before startLocation so the single result is delivered to it. The
     * dialog shown here is dismissed in the listener on success and failure alike.
     */
    private void initLocation() {
        locationClient = new AMapLocationClient(getApplicationContext());
        locationOption = getDefaultOption();
        //设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        locationClient.setLocationOption(locationOption);
        showDialog();
        locationClient.startLocation();
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Builds a single-shot, high-accuracy request that asks for address details, allows cached
        // fixes and gives network requests 30000 ms (30 s). setLocationProtocol is static, so it
        // applies to every client, not only this option object.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置是否gps优先
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setNeedAddress(true);//设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//设置是否单次定位
        mOption.setOnceLocationLatest(false);//设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议
        mOption.setSensorEnable(false);//设置是否使用传感器
        mOption.setWifiScan(true); //设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置是否使用缓存定位
        return mOption;
    }

    //声明定位回调监听器
    AMapLocationListener locationListener = new AMapLocationListener() {
        // An error code of 0 means success. Then the coordinates are stored as strings and the
        // details are gathered into sb. Any other code, or a null location, clears both stored
        // coordinates and shows a toast. Either way the dialog opened in initLocation is closed at
        // the end.
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                StringBuffer sb = new StringBuffer();
                //errCode等于0代表定位成功，其他的为定位失败
                if (location.getErrorCode() == 0) {
                    // Concatenating with "" stores the double's decimal text, for example 116.4
                    // becomes "116.4".
                    PreferencesHelper.getInstance().putString("longitude", location.getLongitude() + "");
                    PreferencesHelper.getInstance().putString("latitude", location.getLatitude() + "");
                    sb.append("定位成功" + "\n");
                    sb.append("定位类型: " + location.getLocationType() + "\n");
                    sb.append("经    度    : " + location.getLongitude() + "\n");
                    sb.append("纬    度    : " + location.getLatitude() + "\n");
                    sb.append("精    度    : " + location.getAccuracy() + "米" + "\n");
                    sb.append("提供者    : " + location.getProvider() + "\n");

                    sb.append("速    度    : " + location.getSpeed() + "米/秒" + "\n");
                    sb.append("角    度    : " + location.getBearing() + "\n");
                    // 获取当前提供定位服务的卫星个数
                    sb.append("星    数    : " + location.getSatellites() + "\n");
                    sb.append("国    家    : " + location.getCountry() + "\n");
                    sb.append("省            : " + location.getProvince() + "\n");
                    sb.append("市            : " + location.getCity() + "\n");
                    sb.append("城市编码 : " + location.getCityCode() + "\n");
                    sb.append("区            : " + location.getDistrict() + "\n");
                    sb.append("区域 码   : " + location.getAdCode() + "\n");
                    sb.append("地    址    : " + location.getAddress() + "\n");
                    sb.append("兴趣点    : " + location.getPoiName() + "\n");
                } else {
                    // Clearing rather than keeping old values means readers of these keys find no
                    // coordinates after a failed fix.
                    PreferencesHelper.getInstance().clear("longitude");
                    PreferencesHelper.getInstance().clear("latitude");
                    ToastUtils.show(getString(R.string.location_error));
                }
            } else {
                PreferencesHelper.getInstance().clear("longitude");
                PreferencesHelper.getInstance().clear("latitude");
                ToastUtils.show(getString(R.string.location_error));
            }
            dismissDialog();
        }
    };
}
