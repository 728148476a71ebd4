/*
 * Lets the user pick a place on a Baidu map or from a list of nearby places, then returns it to
 * the caller with result code 3 and the address, name, longitude and latitude as strings. A
 * location fix or any drawn map frame stores the point in currentPt and reverse geocodes it, and
 * each result replaces allInfos, the list that PoiAdapter shows. Typing a keyword runs paged
 * nearby searches around currentPt instead. Each page is appended to the same list, followed by a
 * row with a blank name; drawing that row requests the next page. onCreate must bind views before
 * initView, which creates both searchers before any frame or fix can use them.
 */
package com.ralvinia.quavorio.dz;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.BaseNoTitleActivity;
import com.ralvinia.quavorio.kotlin.util.PreferenceUtil;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.luck.picture.lib.tools.ScreenUtils;
import com.xm.androidlv.manager.StackManager;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class ChangeWishLocateActivity extends BaseNoTitleActivity {
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.atSearch)
    AutoCompleteTextView atSearch;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.iv_around)
    ImageView ivAround;
    @BindView(R.id.rlAround)
    RelativeLayout rlAround;
    @BindView(R.id.rl_init)
    RelativeLayout rlInit;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.view_map_line)
    View viewMapLine;
    @BindView(R.id.iv_now)
    ImageView ivNow;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.view_list_line)
    View viewListLine;
    @BindView(R.id.lv_around_locate)
    ListView lvAroundLocate;
    private BaiduMap mBaiduMap;
    private PoiSearch mPoiSearch;
    private GeoCoder mSearch;
    private PoiAdapter poiAdapter;
    /**
     * Search centre for both searchers. It stays null until the first location fix or drawn frame,
     * and each later fix or frame overwrites it.
     */
    private LatLng currentPt;
    /**
     * Keyword of the paged search in progress; every page request for that search reuses it.
     */
    private String currentSearch;
    private int lastType = 1;//1-初始列表；2-地图
    private String search;
    private String touchType;
    /**
     * Backing list handed to PoiAdapter, so adapter calls such as remove change it directly.
     * Reverse geocode results replace its contents, while keyword search pages append to it.
     */
    private ArrayList<PoiInfo> allInfos = new ArrayList<>();//搜条目
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Page number sent by the next searchNear call. It is reset to 1 for each new keyword and
     * advanced in onGetPoiResult.
     */
    private int currentIndex = 1;
    /**
     * True while a next-page request is pending, so repeated getView calls on the placeholder row
     * send only one request.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_wish_locate);
        // Views must be bound before initView touches them.
        ButterKnife.bind(this);
        initView();
        StackManager.INSTANCE.addActivity(this);
    }

    private void toMapMode() {//切换到地图模式
        lastType = 2;
        rlInit.setVisibility(View.GONE);
        rlMap.setVisibility(View.VISIBLE);
        // Recentres the map on a position kept in preferences as strings. With no stored latitude,
        // the map keeps its current centre.
        String lat = (String) PreferenceUtil.INSTANCE.get("current_lat", "");
        if (!TextUtils.isEmpty(lat)) {
            MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(new LatLng(Double.valueOf(lat), Double.valueOf((String) PreferenceUtil.INSTANCE.get("current_lng", ""))));
            mBaiduMap.animateMapStatus(msu);
        }
    }

    private void initView() {
        // The map takes the full screen width and half of it as height; for example, 1080 px wide
        // gives 540 px high.
        int width = ScreenUtils.getScreenWidth(this);
        int height = (int) (ScreenUtils.getScreenWidth(this) * 0.5);
        android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        mMapView.setLayoutParams(params);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //普通地图
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(16.0f);
        mBaiduMap.setMapStatus(msu);
        // Both searchers and their listeners are created before the location client starts and
        // before the frame callback is set, since each fix and each drawn frame calls
        // mSearch.reverseGeoCode.
        initSearch();
        initPoiSearch();
        initLocation();
        mBaiduMap.setOnMapDrawFrameCallback(new BaiduMap.OnMapDrawFrameCallback() {
            @Override
            public void onMapDrawFrame(GL10 gl, MapStatus mapStatus) {
                // Runs on every drawn frame, so moving the map keeps resetting currentPt to the
                // view centre and issuing reverse geocodes whose results replace the list.
                currentPt = mapStatus.target;//图标中心
                ReverseGeoCodeOption po = new ReverseGeoCodeOption();
                po.location(currentPt);
                mSearch.reverseGeoCode(po);
            }

            @Override
            public void onMapDrawFrame(MapStatus mapStatus) {

            }
        });
        tvTop.setText("选择地点");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // Runs after every edit, so each keystroke that leaves text starts a fresh search
                // from page 1.
                search = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(search)) {
                    // lastType is 2 once toMapMode has run at the end of initView, so empty text
                    // normally brings back the map panel.
                    if (lastType == 1) {
                        rlInit.setVisibility(View.VISIBLE);
                        rlMap.setVisibility(View.GONE);
                        ReverseGeoCodeOption po = new ReverseGeoCodeOption();
                        po.location(currentPt);
                        mSearch.reverseGeoCode(po);
                    } else {
                        rlInit.setVisibility(View.GONE);
                        rlMap.setVisibility(View.VISIBLE);
                    }
                } else {
                    rlInit.setVisibility(View.GONE);
                    rlMap.setVisibility(View.GONE);
                    viewListLine.setVisibility(View.GONE);
                    // Drops rows from the previous keyword or reverse geocode before page 1
                    // arrives; the notify call keeps the list view in step with the emptied list.
                    allInfos.clear();
                    if (poiAdapter != null) {
                        poiAdapter.notifyDataSetChanged();
                    }
                    currentIndex = 1;
                    currentSearch = search;
                    searchNear();
                }
            }
        });
        // Runs last, after the listeners exist; this call is also what sets lastType to 2.
        toMapMode();
    }

    /**
     * Hands the chosen place back with result code 3 and closes the screen. Note that the
     * parameters take longitude before latitude.
     */
    private void updataInfo(String address, String name, String lng, String lat) {//更新地址
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("name", name);
        intent.putExtra("current_lng", lng);
        intent.putExtra("current_lat", lat);
        setResult(3, intent);
        finish();
    }

    private void searchNear() {
        // currentPt must be non-null here because this log line dereferences it; a location fix or
        // a drawn frame sets it.
        Log.i("aab", "do search index = " + currentIndex + " & text = " + currentSearch + "& currentPt = " + currentPt.toString());
        PoiNearbySearchOption po = new PoiNearbySearchOption();
        po.location(currentPt);
        po.keyword(currentSearch);
        po.pageNum(currentIndex);
        po.radius(5000);
        po.pageCapacity(20);
        // Requests page currentIndex, with up to 20 results per page, for places matching
        // currentSearch within radius 5000 of currentPt. The answer arrives in onGetPoiResult.
        mPoiSearch.searchNearby(po);
    }

    private void initPoiSearch() {//周边搜索
        mPoiSearch = PoiSearch.newInstance();
        OnGetPoiSearchResultListener listener = new OnGetPoiSearchResultListener() {
            public void onGetPoiResult(PoiResult result) {
                Log.i("aab", "文字搜索");
                // Clears the pending flag so the next placeholder row can request another page.
                loadingMore = false;
                // The adapter is created by whichever listener answers first; both wrap the same
                // allInfos list.
                if (poiAdapter == null) {
                    poiAdapter = new PoiAdapter(ChangeWishLocateActivity.this, R.layout.location_item, allInfos);
                    lvAroundLocate.setAdapter(poiAdapter);
                }
                // A result with zero total pages changes nothing, so the list stays as it was
                // after the last clear.
                if (result.getTotalPageNum() != 0) {
                    if (currentIndex != 1) {
                        // On later pages, the last row is the placeholder added with the previous
                        // page, so it is removed before the new places are appended.
                        poiAdapter.remove(poiAdapter.getItem(poiAdapter.getCount() - 1));
                    }
                    allInfos.addAll(result.getAllPoi());
                    // The post-increment compares against the page just loaded and then advances
                    // currentIndex either way. With 3 total pages: page 1 gives 3>1, index becomes
                    // 2, and a placeholder is added. Page 2 gives 3>2, index becomes 3, and a
                    // placeholder is added. Page 3 gives 3>3, which is false, so index becomes 4,
                    // no placeholder is added, and paging stops.
                    if (result.getTotalPageNum() > currentIndex++) {
                        PoiInfo poiInfo = new PoiInfo();
                        // A null name marks the loading row, which PoiAdapter.getView turns into
                        // the next page request.
                        poiInfo.name = null;
                        allInfos.add(poiInfo);
                    }
                    poiAdapter.notifyDataSetChanged();
                }
            }

            public void onGetPoiDetailResult(PoiDetailResult result) {
                Log.i("aab", "文字搜索D");
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            public void onGetPoiIndoorResult(PoiIndoorResult result) {
            }
        };
        mPoiSearch.setOnGetPoiSearchResultListener(listener);
    }

    private void initSearch() {//初始化反地理搜索
        mSearch = GeoCoder.newInstance();
        OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                Log.i("aab", "坐标搜索");
                // Each reverse geocode replaces the whole list with the places around the point,
                // leaving it empty when none come back.
                allInfos.clear();
                if (result.getPoiList() != null && result.getPoiList().size() > 0) {
                    allInfos.addAll(result.getPoiList());
                }
                if (poiAdapter == null) {
                    poiAdapter = new PoiAdapter(ChangeWishLocateActivity.this, R.layout.location_item, allInfos);
                    lvAroundLocate.setAdapter(poiAdapter);
                } else {
                    poiAdapter.notifyDataSetChanged();
                }
            }
        };
        mSearch.setOnGetGeoCodeResultListener(listener);
    }

    private void initLocation() {
        // Shows the device position on the map. Fixes are delivered to myListener, with
        // coordinates requested in bd09ll.
        mBaiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll");// 设置坐标类型
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    @Override
    protected void onPause() {
        // MapView follows the activity lifecycle, so pause and resume are forwarded to it here.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // 回收资源
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // After the map, so no drawn frame reverse geocodes on a destroyed searcher.
        mSearch.destroy();
        mPoiSearch.destroy();
        // With the view set to null, any location fix that arrives later returns early in
        // onReceiveLocation.
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is null after onDestroy, so fixes arriving then are ignored.
            if (location == null || mMapView == null) {
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100)
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // Every fix overwrites currentPt, which moves the search centre and replaces the list
            // through the reverse geocode below. The map view itself is not recentred here.
            currentPt = new LatLng(location.getLatitude(), location.getLongitude());
            Log.i("aab", "location.getLongitude()[0]=" + location.getLatitude() + " " + location.getLongitude());
            ReverseGeoCodeOption po = new ReverseGeoCodeOption();
            po.location(currentPt);
            mSearch.reverseGeoCode(po);
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Renders rows of allInfos. A row with an empty name is the loading placeholder, and drawing
     * it starts the fetch of the next page.
     */
    private class PoiAdapter extends ArrayAdapter<PoiInfo> {//定义适配器
        int resourceId;
        LayoutInflater inflater;

        public PoiAdapter(Context context, int resource, List<PoiInfo> objects) {
            super(context, resource, objects);
            resourceId = resource;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final PoiInfo bean = getItem(position);
            // Row views are recycled, so both row states set visibility on both sections;
            // otherwise a reused view could keep the other state.
            if (convertView == null) {
                convertView = inflater.inflate(resourceId, parent, false);
            }
            TextView tv_address = (TextView) ViewHolder.get(convertView, R.id.tv_locate);
            TextView tv_detail = (TextView) ViewHolder.get(convertView, R.id.tv_detail);
            // Drawing the placeholder is what triggers the next page, so pages load as the list is
            // scrolled to its end.
            if (TextUtils.isEmpty(bean.name)) {
                if (!loadingMore) {
                    loadingMore = true;
                    searchNear();
                }
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);
                tv_address.setText(bean.name);
                tv_detail.setText(bean.address);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coordinates are turned into strings by concatenation with an empty
                        // string.
                        updataInfo(bean.address, bean.name, bean.location.longitude + "", bean.location.latitude + "");
                    }
                });
            }
            return convertView;
        }
    }
}
