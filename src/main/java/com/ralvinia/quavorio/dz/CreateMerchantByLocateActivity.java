/*
 * Lets the user pick a merchant from map point-of-interest search results, then either hands its
 * details back to the caller or saves it on the server. Once location permission is granted, the
 * map is set up, and each location fix centres the map and starts a 5000 m nearby keyword search.
 * Typing in the search box switches to a city-wide keyword search. Both kinds of search report to
 * one listener that fills a shared list 20 results per page, and a trailing load-more row asks for
 * the next page when it is drawn. Confirming a tapped row runs a detail search whose result is
 * either returned with result code 2 or posted to the server.
 */
package com.ralvinia.quavorio.dz;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiDetailInfo;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchOption;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.bean.BaseBeanResp;
import com.ralvinia.quavorio.bean.MyPoiInfo;
import com.ralvinia.quavorio.event.CreatMerchantSuccessLoginEvent;
import com.ralvinia.quavorio.event.CreateMerchantSuccessEvent;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.kotlin.extentions.ViewExtentionsKt;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.JsonUtil;
import com.ralvinia.quavorio.utils.MentionUtil;
import com.ralvinia.quavorio.utils.SharedPreferenceUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.quavorio.netmodule.OkHttpCallBack;
import com.quavorio.netmodule.OkHttpUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import kotlin.Unit;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pub.devrel.easypermissions.EasyPermissions;

//搜索周边信息
public class CreateMerchantByLocateActivity extends BaseNoTitleActivity {
    /**
     * ButterKnife fills these view fields during the bind call in onCreate, so none of them may be
     * used before that call.
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.btnConfirm)
    TextView btnConfirm;
    @BindView(R.id.search)
    AutoCompleteTextView search;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.view_list_line)
    View viewListLine;
    @BindView(R.id.lv_around_locate)
    ListView lvAroundLocate;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;


    // 百度地图
    private BaiduMap mBaiduMap;
    private LocationClient mLocClient;
    /**
     * Marker drawn by the my-location layer, which initView puts in FOLLOWING mode.
     */
    BitmapDescriptor locateIcon = BitmapDescriptorFactory
            .fromResource(R.drawable.icon_locate_here_03);
    /**
     * Marker position data, rebuilt both by location fixes and by row taps.
     */
    private MyLocationData locData;

    // 搜索相关
    private PoiSearch mPoiSearch;
    /**
     * Centre for nearby searches; location fixes, every drawn map frame and row taps all overwrite
     * it, so the latest of these wins.
     */
    private LatLng currentPt;
    private PoiAdapter poiAdapter;

    /**
     * Index into allInfos of the tapped row; -1 means nothing is chosen, and the confirm button
     * then shows a toast instead of searching.
     */
    private int curPosition = -1;
    /**
     * Backing list of the adapter, shared by every result handler; an entry whose info is null is
     * the load-more placeholder, kept as the last entry while more pages exist.
     */
    private ArrayList<MyPoiInfo> allInfos = new ArrayList<>();
    /**
     * Trimmed text of the search box; when it is empty the load-more row pages the nearby search,
     * otherwise it pages the city search.
     */
    private String searchRes;
    /**
     * When true, the next accepted list result clears the list and the selection and starts again
     * from page 0 instead of appending.
     */
    private boolean isChange = false;
    /**
     * Page number for the next list request; the result handler advances it each time it accepts a
     * page with results.
     */
    private int currentIndex = 0;
    /**
     * Count of list searches the SDK accepted whose result has not arrived yet; only the result
     * that brings it down to zero is shown.
     */
    private int pendingSearches = 0;

    private String currentLat;
    private String currentLng;
    /**
     * Receives location fixes from mLocClient once initLocation registers it.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Nearby-search options reused for every nearby request, so the load-more row changes only the
     * page and keeps the last centre, keyword, radius and page size.
     */
    private PoiNearbySearchOption option = new PoiNearbySearchOption();
    private PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
    /**
     * Last non-empty text typed in the search box; it stays set after the box is cleared, and the
     * cleared-box search reuses it.
     */
    private String currentSearch;
    /**
     * 默认搜索内容
     */
    private String initSearch;

    /**
     * Registers with EventBus so the two subscriber methods can fire, binds the views, then asks
     * for location permission; map and search setup wait in initView until onPermissionsGranted
     * runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_create_merchant_by_location);
        ButterKnife.bind(this);
        checkPermision();
    }

    /**
     * Sets up the title bar, the map, location, search and the input listeners; it is called only
     * from onPermissionsGranted.
     */
    private void initView() {
        tvTop.setText("我的企业");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //开启右边文字
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("手动创建");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lambda returns Unit.INSTANCE because it is handed to a Kotlin function; the
                // caller's "from" extra, when present, is passed on unchanged to the manual
                // creation screen.
                ViewExtentionsKt.isFastClick(() -> {
                    Intent intent = new Intent(CreateMerchantByLocateActivity.this, CreateMerchantActivity.class);
                    if (!TextUtils.isEmpty(getIntent().getStringExtra("from"))) {
                        intent.putExtra("from", getIntent().getStringExtra("from"));
                    }
                    startActivity(intent);
                    return Unit.INSTANCE;
                });
            }
        });
        //地图宽为屏幕宽，高为屏幕宽的一半
        int width = CommonUtil.getScreenInfo(this).widthPixels;
        // The map is as wide as the screen and half as tall; for example, a 1080 px wide screen
        // gives a 1080 x 540 map.
        int height = (int) (CommonUtil.getScreenInfo(this).widthPixels * 0.5);
        RelativeLayout.LayoutParams mapParams = new RelativeLayout.LayoutParams(width, height);
        mMapView.setLayoutParams(mapParams);

        mBaiduMap = mMapView.getMap();

        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatusUpdate msuZoomBy = MapStatusUpdateFactory.zoomTo(16);//16设置地图视图缩放到16级别
        mBaiduMap.setMapStatus(msuZoomBy);
        //定位图标
        MyLocationConfiguration myLocationConfiguration = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, locateIcon);
        mBaiduMap.setMyLocationConfigeration(myLocationConfiguration);
        // The caller's industry title becomes the default search keyword, and a fixed keyword is
        // used when it is absent; it is set before initLocation because the location callback
        // searches with it.
        initSearch = getIntent().getStringExtra("industry_title");
        if (TextUtils.isEmpty(initSearch)) {
            initSearch = "餐饮";
        }
        initLocation();
        initPoiSearch();

        // Every drawn frame stores the map centre in currentPt, so after the user pans, clearing
        // the search box searches around the new centre rather than the last fix.
        mBaiduMap.setOnMapDrawFrameCallback(new BaiduMap.OnMapDrawFrameCallback() {

            @Override
            public void onMapDrawFrame(GL10 gl, MapStatus drawingStatus) {
                Log.i("aab", "draw");
                currentPt = drawingStatus.target;
            }

            @Override
            public void onMapDrawFrame(MapStatus mapStatus) {
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The detail search by the row's uid is answered in doSearchDetailResult, through
                // the listener set in initPoiSearch.
                if (curPosition >= 0 && allInfos.size() > 0) {
                    PoiInfo info = allInfos.get(curPosition).info;

                    currentLat = info.location.latitude + "";
                    currentLng = info.location.longitude + "";
                    PoiDetailSearchOption option = new PoiDetailSearchOption();
                    option.poiUids(info.uid);
                    mPoiSearch.searchPoiDetail(option);
                } else {
                    Toast.makeText(CreateMerchantByLocateActivity.this, "请选择一个门店", Toast.LENGTH_SHORT).show();
                }

            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Runs on every edit. An empty box goes back to a nearby search around currentPt,
                // using the last typed keyword or the default one, and sets isChange so the result
                // replaces the list. Any other text starts a city search from page 0.
                searchRes = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(searchRes)) {
                    allInfos.clear();
                    currentIndex = 0;
                    isChange = true;
                    option.location(currentPt);
                    if (!TextUtils.isEmpty(currentSearch)) {
                        option.keyword(currentSearch);
                    } else {
                        option.keyword(initSearch);
                    }
                    option.pageNum(currentIndex);
                    option.radius(5000);
                    option.pageCapacity(20);
                    // The counter grows only when the SDK accepted the request, which matches the
                    // one decrement made per delivered result.
                    if (mPoiSearch.searchNearby(option)) {
                        pendingSearches++;
                    }
                } else {

                    allInfos.clear();
                    currentIndex = 0;
                    curPosition = -1;
                    currentSearch = searchRes;
                    // searchNear clears isChange, so the city result is appended to the list that
                    // was just emptied here.
                    searchNear();
                }
            }
        });
    }

    //设置搜索监听
    private void initPoiSearch() {
        // 初始化Poi搜索模块并注册监听
        mPoiSearch = PoiSearch.newInstance();
        // One listener serves the nearby, city and detail searches alike.
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {

            // Example: two requests sent before any answer leave pendingSearches at 2; the first
            // answer drops it to 1 and is discarded, and the second drops it to 0 and is shown.
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A newer list search is still outstanding, so this result is out of date.
                if (--pendingSearches > 0) {
                    return;
                }
                // The adapter is created on the first accepted result and is built on allInfos
                // itself, so later changes to allInfos appear after notifyDataSetChanged.
                if (poiAdapter == null) {
                    poiAdapter = new PoiAdapter(CreateMerchantByLocateActivity.this, R.layout.location_item, allInfos);
                    lvAroundLocate.setAdapter(poiAdapter);
                }
                if (isChange) {
                    //点击搜索按钮数据  需要刷新
                    allInfos.clear();
                    currentIndex = 0;
                    curPosition = -1;
                }
                if (poiResult.getTotalPageNum() != 0) {
                    // On pages after the first, the last row is the load-more placeholder;
                    // removing it through the adapter also removes it from allInfos, because an
                    // ArrayAdapter edits the list it was given.
                    if (currentIndex != 0) {
                        //1 移除掉最后的loadmore
                        poiAdapter.remove(poiAdapter.getItem(poiAdapter.getCount() - 1));
                    }
                    for (PoiInfo info : poiResult.getAllPoi()) {
                        MyPoiInfo poiInfo = new MyPoiInfo();
                        poiInfo.info = info;
                        allInfos.add(poiInfo);
                    }
                    if (allInfos.size() > 0) {
                        rlDefault.setVisibility(View.GONE);
                        lvAroundLocate.setVisibility(View.VISIBLE);
                    } else {
                        rlDefault.setVisibility(View.VISIBLE);
                        lvAroundLocate.setVisibility(View.GONE);
                    }
                    //还有下一页时  末尾加一个加载更多的占位项
                    if (poiResult.getTotalPageNum() - 1 > currentIndex++) {
                        MyPoiInfo poiInfo = new MyPoiInfo();
                        poiInfo.info = null;
                        allInfos.add(poiInfo);
                    }

                    if (allInfos.size() > 0) {
                        poiAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A result with no pages shows the empty view but leaves allInfos unchanged.
                    rlDefault.setVisibility(View.VISIBLE);
                    lvAroundLocate.setVisibility(View.GONE);
                }

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
                // Detail searches are started only by the confirm button.
                doSearchDetailResult(poiDetailResult);
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
            }
        });
    }

    //处理门店详情搜索结果
    private void doSearchDetailResult(PoiDetailSearchResult poiDetailResult) {
        // Only the first entry of the detail list is used.
        List<PoiDetailInfo> infolist = poiDetailResult.getPoiDetailInfoList();
        //要把PoiDetailInfo的信息返回给activity
        if (infolist == null || infolist.isEmpty()) {
            ContextExtentionsKt.toastWarning(CreateMerchantByLocateActivity.this,"找不到地址", Toast.LENGTH_SHORT);
            return;
        }

        PoiDetailInfo poiDetailInfo = poiDetailResult.getPoiDetailInfoList().get(0);
        // When the screen was opened with from set to login, the details go back to the caller as
        // result code 2, with no server call.
        if (TextUtils.equals(getIntent().getStringExtra("from"), "login")) {
            Intent intent = new Intent();
            intent.putExtra("current_lat", poiDetailInfo.getLocation().latitude + "");
            Log.i("aab", "CURRENTLAT = " + poiDetailInfo.getLocation().latitude + "");
            intent.putExtra("current_lng", poiDetailInfo.getLocation().longitude + "");
            Log.i("aab", "CURRENTLNG = " + poiDetailInfo.getLocation().longitude + "");
            intent.putExtra("address", poiDetailInfo.getAddress());
            Log.i("aab", "address = " + poiDetailInfo.getAddress());
            intent.putExtra("tag", poiDetailInfo.getTag());
            Log.i("aab", "tag = " + poiDetailInfo.getTag());
            intent.putExtra("bd_uid", poiDetailInfo.getUid());
            Log.i("aab", "uid = " + poiDetailInfo.getUid());
            intent.putExtra("url", poiDetailInfo.getDetailUrl());
            Log.i("aab", "url = " + poiDetailInfo.getDetailUrl());
            String company_title = "", title = "";
            String nameTmp = poiDetailInfo.getName();
            if (!TextUtils.isEmpty(nameTmp)) {
                // Splits a name such as "Shop(East)Mall" into company_title "Shop" and title
                // "East" and rebuilds the name as "Shop(East)"; a name without both brackets
                // becomes company_title whole, with an empty title.
                if (nameTmp.contains("(") && nameTmp.contains(")")) {
                    company_title = nameTmp.substring(0, nameTmp.indexOf("("));
                    title = nameTmp.substring(nameTmp.indexOf("(") + 1, nameTmp.indexOf(")"));
                    nameTmp = company_title + "(" + title + ")";
                } else {
                    company_title = nameTmp;
                }
            }
            intent.putExtra("company_title", company_title);
            intent.putExtra("title", title);
            intent.putExtra("name", nameTmp);
            Log.i("aab", "name = " + poiDetailInfo.getName());
            setResult(2, intent);
            finish();
            return;
        }

        // Otherwise the merchant is saved on the server under the stored company_id, repeating the
        // same name split used above.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("company_id", SharedPreferenceUtil.getInfoString(CreateMerchantByLocateActivity.this,
                "company_id"));
        params.put("tag", poiDetailInfo.getTag());
        String company_title = "", title = "";
        String nameTmp = poiDetailInfo.getName();
        if (!TextUtils.isEmpty(nameTmp)) {
            if (nameTmp.contains("(") && nameTmp.contains(")")) {
                company_title = nameTmp.substring(0, nameTmp.indexOf("("));
                title = nameTmp.substring(nameTmp.indexOf("(") + 1, nameTmp.indexOf(")"));
                nameTmp = company_title + "(" + title + ")";
            } else {
                company_title = nameTmp;
            }
        }
        params.put("company_title", company_title);
        params.put("title", title);
        params.put("address", poiDetailInfo.getAddress());
        params.put("merchant_lng", poiDetailInfo.getLocation().longitude + "");
        params.put("merchant_lat", poiDetailInfo.getLocation().latitude + "");
        params.put("bd_uid", poiDetailInfo.getUid());
        params.put("detail_url", poiDetailInfo.getDetailUrl());
        params.put("full_name", nameTmp);
        OkHttpUtil.post(CreateMerchantByLocateActivity.this, "http://api.app.example/Company/save_merchant", params,
                new OkHttpCallBack.CallBackString() {
                    @Override
                    public void onResponse(String string) {

                        BaseBeanResp baseBeanResp = JsonUtil.parseJsonToBean(string, BaseBeanResp.class);
                        // Only success == 1 closes the screen with result code 2 and an empty
                        // intent; any other value shows the server message and keeps the screen
                        // open.
                        if (baseBeanResp.getSuccess() == 1) {
                            MentionUtil.showToast(CreateMerchantByLocateActivity.this, "添加成功");
                            setResult(2, new Intent());
                            finish();

                        } else {
                            MentionUtil.showToast(CreateMerchantByLocateActivity.this, baseBeanResp.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call call, Exception e) {
                        // A network failure keeps the screen and the selection, so the user can
                        // press confirm again.
                        MentionUtil.showToast(CreateMerchantByLocateActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Returns the event's merchant data to the caller under the same extra keys and result code 2
     * that the login branch of doSearchDetailResult uses.
     */
    @Subscribe
    public void onEventMainThread(CreatMerchantSuccessLoginEvent event) {
        Log.e("LoginEvent", "");
        Intent intent = new Intent();
        intent.putExtra("current_lat", event.lat);
        intent.putExtra("current_lng", event.lng);
        intent.putExtra("address", event.address);
        intent.putExtra("tag", event.tag);
        intent.putExtra("bd_uid", event.bd_uid);
        intent.putExtra("url", event.detail_url);
        intent.putExtra("company_title", event.company_title);
        intent.putExtra("title", event.company_title);
        intent.putExtra("name", event.full_name);
        setResult(2, intent);
        finish();
    }


    /**
     * Any CreateMerchantSuccessEvent closes this screen without setting a result.
     */
    @Subscribe
    public void onEventMainThread(CreateMerchantSuccessEvent event) {
        finish();
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocClient.setLocOption(option);
        mLocClient.start();

    }

    /**
     * Each fix moves the marker and the map, then starts another nearby search for the default
     * keyword at page currentIndex.
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;

            // 构造定位数据
            locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                            // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // When the intent carries both current_lat and current_lng, they replace the device
            // fix as the search centre, while the marker still shows the device position.
            if (!TextUtils.isEmpty(getIntent().getStringExtra
                    ("current_lat")) && !TextUtils
                    .isEmpty(
                            getIntent().getStringExtra
                                    ("current_lng"))) {
                currentPt = new LatLng
                        (Double.valueOf(
                                getIntent().getStringExtra
                                        ("current_lat")),
                                Double.valueOf(
                                        getIntent().getStringExtra
                                                ("current_lng")));
            } else {
                currentPt = new LatLng(location
                        .getLatitude(), location
                        .getLongitude());

            }
            Log.i("aab", "currentPt.getLongitude()[0]="
                    + currentPt.latitude + " " +
                    currentPt.longitude);

            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentPt);
            //设置位置
            mBaiduMap.animateMapStatus(u);

            // The shared option keeps this centre and keyword, so load-more requests for the
            // nearby list reuse them.
            option.location(currentPt);
            option.keyword(initSearch);
            option.pageNum(currentIndex);
            option.radius(5000);
            option.pageCapacity(20);
            if (mPoiSearch.searchNearby(option)) {
                pendingSearches++;
            }
        }

        public void onReceivePoi (BDLocation poiLocation){
        }
    }

    /**
     * Builds a city-wide search from the saved city name, or a fixed default city, with the last
     * typed keyword or the default one, at page currentIndex. Clearing isChange makes the result
     * append, so callers that start a new search must reset currentIndex and allInfos first.
     */
    private void searchNear() {
        isChange = false;
        String cityName = SharedPreferenceUtil.getInfoString(CreateMerchantByLocateActivity.this, "select_city_name");
        if (!TextUtils.isEmpty(cityName)) {
            citySearchOption.city(cityName);
        } else {
            citySearchOption.city("北京");
        }

        if (!TextUtils.isEmpty(currentSearch)) {
            citySearchOption.keyword(currentSearch);
        } else {
            citySearchOption.keyword(initSearch);
        }
        citySearchOption.pageNum(currentIndex);
        citySearchOption.pageCapacity(20);
        if (mPoiSearch.searchInCity(citySearchOption)) {
            pendingSearches++;
        }
    }

    /**
     * Draws the rows of allInfos; a row whose info is null is the load-more placeholder, and
     * drawing it is what requests the next page.
     */
    private class PoiAdapter extends ArrayAdapter<MyPoiInfo> {
        LayoutInflater inflater;
        int resourceId;

        public PoiAdapter(Context context, int textViewResourceId,
                          List<MyPoiInfo> list) {
            super(context, textViewResourceId, list);
            resourceId = textViewResourceId;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {

            final MyPoiInfo bean = getItem(position);
            if (view == null) {
                view = inflater.inflate(resourceId, parent, false);
            }

            final TextView name = ViewHolder
                    .get(view, R.id.tv_locate);
            final TextView address = ViewHolder
                    .get(view, R.id.tv_detail);
            //这是回来加载更多的
            if (bean.info == null) {
                // Only one page is requested at a time, from the kind of search that filled the list.
                if (pendingSearches <= 0) {
                    // An empty searchRes pages the nearby search with the reused option; otherwise
                    // searchNear pages the city search at the same currentIndex.
                    if (TextUtils.isEmpty(searchRes)) {
                        isChange = false;
                        option.pageNum(currentIndex);
                        if (mPoiSearch.searchNearby(option)) {
                            pendingSearches++;
                        }
                    } else {
                        searchNear();
                    }
                }
                view.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
                return view;
            } else {
                view.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                view.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
            }
            // isSelect picks the row colour; only the click handler below changes it.
            if (bean.isSelect) {
                view.findViewById(R.id.llShowContent).setBackgroundColor(getResources().getColor(R.color.light_pink_bg));
            } else {
                view.findViewById(R.id.llShowContent).setBackgroundColor(getResources().getColor(R.color.white));
            }
            name.setText(bean.info.name);
            address.setText(bean.info.address);

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // A tap clears isSelect on every entry, marks this one, records its position
                    // for the confirm button, and moves currentPt and the location marker to the
                    // place.
                    curPosition = position;
                    currentPt = bean.info.location;
                    for (MyPoiInfo info : allInfos) {
                        info.isSelect = false;
                    }
                    bean.isSelect = true;
                    poiAdapter.notifyDataSetChanged();
                    LatLng ll = bean.info.location;
                    // 构造定位数据
                    locData = new MyLocationData.Builder()
                            .direction(100)
                            .latitude(ll.latitude)
                            .longitude(ll.longitude)
                            .build();
                    mBaiduMap.setMyLocationData(locData);
                }
            });
            return view;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases EventBus, location and POI search before super.onDestroy; setting mMapView to
        // null makes any later location callback return at its null check.
        EventBus.getDefault().unregister(this);
        if (mLocClient != null) {
            //关闭定位
            mLocClient.stop();
        }
        if (mBaiduMap != null) {
            //关闭定位图层
            mBaiduMap.setMyLocationEnabled(false);
        }
        if (mMapView != null) {
            mMapView.onDestroy();
            mMapView = null;
        }
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        super.onDestroy();
    }

    private void checkPermision() {

        // Request code 0 must match the check in onPermissionsGranted, which is the only path to
        // initView.
        EasyPermissions.requestPermissions(this, "百度地图需要获取一下权限，请允许", 0, permission);
    }

    private String[] permission = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION}; //定位权限获取
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // initView runs only when request 0 reports at least one granted permission; if the user
        // denies both, the map and search are never set up.
        if (requestCode == 0 && perms != null && !perms.isEmpty()) {

            initView();
        }
    }

}
