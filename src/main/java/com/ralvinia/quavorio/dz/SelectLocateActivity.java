/*
 * Lets the user pick a place on a Baidu map and hands it back to the calling activity. The first
 * location fix centres the map and starts a nearby keyword search. Dragging the map, editing the
 * search box, or scrolling to the trailing placeholder row starts further nearby or city searches,
 * whose pages accumulate in allInfos behind PoiAdapter. The flags isChange, isSetting,
 * isNearbyPaging and isLoadingMore are shared across the listeners and decide whether a result
 * replaces or extends the list, is dropped, and which kind of search fetches the next page.
 * Tapping a row selects it; the right-hand button then fetches that place's detail, which is
 * returned in a result intent with code 2.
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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
import com.ralvinia.quavorio.bean.MyPoiInfo;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.ralvinia.quavorio.utils.CommonUtil;
import com.ralvinia.quavorio.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * ================================================
 * des:自己的地图搜索界面
 * ================================================
 */

public class SelectLocateActivity extends BaseNoTitleActivity {
    /**
     * One search object serves nearby, city and detail queries, and all their results reach the
     * single listener set in initPoiSearch. That callback can only tell what kind of request it is
     * answering by reading the flags below.
     */
    private PoiSearch mPoiSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.ivRight)
    ImageView ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.ivDefaultMention)
    ImageView ivDefaultMention;
    @BindView(R.id.tvDefaultMention)
    TextView tvDefaultMention;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTop)
    TextView tvTop;
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    @BindView(R.id.handle)
    ImageView handle;
    @BindView(R.id.slidingdrawer)
    SlidingDrawer slidingdrawer;
    @BindView(R.id.rlDrawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.lv_around_locate)
    ListView lvAroundLocate;
    @BindView(R.id.view_list_line)
    View viewListLine;
    /**
     * Centre point for nearby searches. It is overwritten on every drawn map frame with the map
     * target, by each location fix, and by a row tap with that row's POI location.
     */
    private LatLng currentPt;
    /**
     * Reused by every nearby search. Paging from the placeholder row changes only pageNum, so it
     * keeps the location and keyword of the last nearby search.
     */
    private PoiNearbySearchOption option=new PoiNearbySearchOption();
    private PoiCitySearchOption citySearchOption=new PoiCitySearchOption();
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Set by a row tap so the next POI result is dropped instead of rebuilding the list. Any new
     * search clears it.
     */
    private boolean isSetting=false;
    private String search;
    private PoiAdapter poiAdapter;
    private BaiduMap mBaiduMap;
    private View head;
    private String currentSearch;
    private String initSearch;
    private String defaultNearLocate="写字楼";
    private  MyLocationData locData;
    /**
     * When true, the next POI result clears allInfos and resets currentIndex and curPosition
     * before appending. When false, the result is appended as a further page.
     */
    private boolean isChange=false;
    /**
     * Page number for the next request. onGetPoiResult advances it by one per page received, and
     * new searches reset it to 0.
     */
    private int currentIndex=0;
    /**
     * The adapter is built over this same list, so clearing or adding here changes the rows
     * directly. An entry whose info is null is the trailing "load more" placeholder.
     */
    private ArrayList<MyPoiInfo> allInfos=new ArrayList<>();
    BitmapDescriptor bdA = BitmapDescriptorFactory.fromResource(R.drawable.icon_locate_here_03);
    LocationClient mLocClient;
    /**
     * Index into allInfos of the tapped row, or -1 when nothing is selected. The finish button
     * refuses to continue while it is -1.
     */
    private int curPosition=-1;
    /**
     * getView can bind the placeholder row many times while a page is in flight. This flag allows
     * only one page request until the next POI result clears it.
     */
    private boolean isLoadingMore=false;
    /**
     * True when the current list came from a nearby search. The placeholder then pages with
     * searchNearby(option); otherwise it pages through searchNear.
     */
    private boolean isNearbyPaging=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_locate);
        // Binding must happen before initView, because the @BindView fields are null until
        // ButterKnife.bind runs.
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A detail search needs a selected row. The request is asynchronous, and the
                // activity finishes only when doGetPoiDetailResult receives a non-empty detail
                // list.
                if (curPosition>=0&&allInfos.size()>0){
                    PoiInfo info = allInfos.get(curPosition).info;
                    PoiDetailSearchOption searchOption = new PoiDetailSearchOption();
                    searchOption.poiUids(info.uid);
                    mPoiSearch.searchPoiDetail(searchOption);
                }else{
                    Toast.makeText(SelectLocateActivity.this,"请选择一个门店",Toast.LENGTH_SHORT).show();
                }
            }
        });

       head = getLayoutInflater().inflate(R.layout.location_item_head, null);
        // Falls back to the defaultNearLocate keyword, so the first nearby search always has a
        // keyword.
        if (TextUtils.isEmpty(initSearch)){
            initSearch=defaultNearLocate;
        }
        int width = CommonUtil.getScreenInfo(this).widthPixels;
        // The map is as wide as the screen and half as tall as that width. For example, a 1080 px
        // wide screen gives a 1080 by 540 map.
        int height = (int) (CommonUtil.getScreenInfo(this).widthPixels * 0.5);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,height);
        mMapView.setLayoutParams(layoutParams);
        mBaiduMap = mMapView.getMap();

       mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(16);
        mBaiduMap.setMapStatus(mapStatusUpdate);

        // FOLLOWING mode with direction display off, drawing the bdA bitmap as the location
        // marker.
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING;
        MyLocationConfiguration config = new MyLocationConfiguration(
                mCurrentMode, false, bdA);
        mBaiduMap.setMyLocationConfigeration(config);



        // initPoiSearch has to run before initLocation, because the first location fix calls
        // mPoiSearch.searchNearby.
        initPoiSearch();
        initLocation();
        mBaiduMap.setOnMapDrawFrameCallback(new BaiduMap.OnMapDrawFrameCallback() {
            @Override
            public void onMapDrawFrame(MapStatus mapStatus) {

            }

            @Override
            public void onMapDrawFrame(GL10 gl10, MapStatus mapStatus) {
                Log.i("aab","draw");
                // Keeps currentPt on the map's centre while the user drags, so the touch-up search
                // below uses the dragged-to point.
                currentPt = mapStatus.target;
            }
        });
        mBaiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                int action = motionEvent.getAction();
                switch (action){
                    case MotionEvent.ACTION_DOWN:

                        break;
                    // Lifting the finger searches around the new centre with the current keyword,
                    // or initSearch if there is none. isChange makes the result replace the list,
                    // clearing isSetting stops it from being dropped, and isNearbyPaging makes
                    // later pages continue this nearby search.
                    case MotionEvent.ACTION_UP:
                        option.location(currentPt);
                        if (!TextUtils.isEmpty(currentSearch)){
                            option.keyword(currentSearch);
                        }else {
                            option.keyword(initSearch);
                        }
                        option.pageNum(currentIndex);
                        // Radius 5000 (metres in the Baidu API), with 20 results per page; the
                        // other nearby searches use the same values.
                        option.radius(5000);
                        option.pageCapacity(20);
                        mPoiSearch.searchNearby(option);
                        isChange=true;
                        isSetting=false;
                        isNearbyPaging=true;
                        break;
                }
            }
        });
        tvTop.setText("企业位置");
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new search. Empty text runs a nearby search around currentPt
                // with the last non-empty keyword, or initSearch. Non-empty text becomes
                // currentSearch and runs the city search in searchNear. Both paths clear the
                // selection and the list first.
                search = etSearch.getText().toString().trim();
                isSetting=false;
                curPosition=-1;
                if (TextUtils.isEmpty(search)){
                    allInfos.clear();
                    currentIndex=0;
                    isChange=true;
                    isNearbyPaging=true;
                    option.location(currentPt);
                    if (!TextUtils.isEmpty(currentSearch)){
                        option.keyword(currentSearch);
                    }else {
                        option.keyword(initSearch);
                    }
                    option.pageNum(currentIndex);
                    option.radius(5000);
                    option.pageCapacity(20);
                    mPoiSearch.searchNearby(option);

                }else{
                    allInfos.clear();
                    currentIndex=0;
                    currentSearch=search;
                    searchNear();
                }
                // Refreshes right away so the list shows empty while the new search is pending.
                if (poiAdapter!=null){
                    poiAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Runs a city keyword search rather than a radius search. It uses a fixed city with cityLimit
     * false, page currentIndex and 20 results per page. Setting isChange to false makes the result
     * append, which is correct for the first page because callers have already cleared allInfos
     * and reset currentIndex. Setting isNearbyPaging to false sends later placeholder pages back
     * here.
     */
    private void searchNear() {
        Log.i("aab","do search index = "+currentIndex+" & text = "+currentSearch+"& currentPt = "+currentPt);
        // An empty keyword falls back to defaultNearLocate.
        if (TextUtils.isEmpty(currentSearch)){
            currentSearch=defaultNearLocate;
        }
        isChange=false;
        isNearbyPaging=false;
        citySearchOption.city("北京");
        citySearchOption.cityLimit(false);
        citySearchOption.keyword(currentSearch);
        citySearchOption.pageNum(currentIndex);
        citySearchOption.pageCapacity(20);
        mPoiSearch.searchInCity(citySearchOption);
    }


    private void initPoiSearch() {
        // 初始化POI搜索对象
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                Log.i("aab","1");
                Log.i("aab","isSetting = "+isSetting);
                // Cleared on every result, even a dropped one, so the placeholder row can request
                // a page again.
                isLoadingMore=false;
                // The first POI result that arrives after a row tap, before a new search starts,
                // is dropped and the flag is cleared, so the list and the selection are not rebuilt.
                if (!isSetting){
                    // The adapter is created lazily on the first accepted result and wraps
                    // allInfos itself.
                    if (poiAdapter==null){
                        poiAdapter = new PoiAdapter(SelectLocateActivity.this, R.layout.location_item,allInfos);
                        lvAroundLocate.setAdapter(poiAdapter);
                    }
                    if (isChange){
                        allInfos.clear();
                        currentIndex=0;
                        curPosition=-1;

                    }
                    // When there are no pages, it returns without touching the adapter or the
                    // empty-state views.
                    if (result.getTotalPageNum()==0){
                        return;
                    }
                    // For later pages, the last row is the placeholder from the previous page. It
                    // is removed before the new POIs are appended.
                    if (currentIndex!=0){
                        poiAdapter.remove(poiAdapter.getItem(poiAdapter.getCount()-1));
                    }
                    List<PoiInfo> allPoi = result.getAllPoi();
                    for (PoiInfo info:allPoi) {
                        MyPoiInfo myPoiInfo = new MyPoiInfo();
                        myPoiInfo.info=info;
                        allInfos.add(myPoiInfo);
                    }
                    // rlDefault, the empty-state view, and the list are shown alternately
                    // depending on whether any rows exist.
                    if (allInfos.size()>0){
                        rlDefault.setVisibility(View.GONE);
                        lvAroundLocate.setVisibility(View.VISIBLE);
                    }else {
                        rlDefault.setVisibility(View.VISIBLE);
                        lvAroundLocate.setVisibility(View.GONE);
                    }
                    // The post-increment compares first and then always advances the page. With 3
                    // total pages and currentIndex 0, 2>0 adds a placeholder and the index becomes
                    // 1. At index 2, 2>2 adds none and the index becomes 3.
                    if (result.getTotalPageNum()-1>currentIndex++){
                        MyPoiInfo myPoiInfo = new MyPoiInfo();
                        myPoiInfo.info=null;
                        allInfos.add(myPoiInfo);
                    }
                    if (allInfos.size()>0){
                        poiAdapter.notifyDataSetChanged();
                    }

                }else {
                    isSetting=false;
                }

            }


            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
                doGetPoiDetailResult(poiDetailResult);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }
        });
    }

    private void doGetPoiDetailResult(PoiDetailSearchResult poiDetailResult) {
        // Only the first detail entry is used. A null or empty list shows a warning and leaves the
        // activity open.
        List<PoiDetailInfo> poiDetail = poiDetailResult.getPoiDetailInfoList();
        if (poiDetail==null||poiDetail.isEmpty()){
            ContextExtentionsKt.toastWarning(SelectLocateActivity.this,"找不到地址",Toast.LENGTH_SHORT);
            return;
        }
        PoiDetailInfo poiDetailInfo = poiDetailResult.getPoiDetailInfoList().get(0);

        Intent intent = new Intent();
        // Latitude and longitude are stored as strings, the same form onReceiveLocation reads back
        // from current_lat and current_lng.
        intent.putExtra("current_lat", ""+poiDetailInfo.getLocation().latitude);
        Log.i("aab","CURRENTLAT = "+poiDetailInfo.getLocation().latitude);
        intent.putExtra("current_lng", ""+poiDetailInfo.getLocation().longitude);
        Log.i("aab","CURRENTLNG = "+poiDetailInfo.getLocation().longitude);
        intent.putExtra("address", poiDetailInfo.getAddress());
        Log.i("aab","address = "+poiDetailInfo.getAddress());
        intent.putExtra("tag", poiDetailInfo.getTag());
        Log.i("aab","tag = "+poiDetailInfo.getTag());
        intent.putExtra("bd_uid", poiDetailInfo.getUid());
        Log.i("aab","uid = "+poiDetailInfo.getUid());
        intent.putExtra("url", poiDetailInfo.getDetailUrl());
        Log.i("aab","url = "+poiDetailInfo.getDetailUrl());
        String name = poiDetailInfo.getName();
        String title="";
        String company_title = "";
        // Splits a name at its first ASCII "(" and first ")". For example, "Foo(Bar)" gives
        // company_title "Foo", title "Bar" and name "FooBar". A name without both characters
        // becomes company_title unchanged, with an empty title.
        if (!TextUtils.isEmpty(name)){
            if (name.contains("(")&&name.contains(")")){
                int start = name.indexOf("(");
                int end = name.indexOf(")");
                title = name.substring(start + 1, end);
                company_title = name.substring(0, start);
                name=company_title+title;
            }else {
                company_title = name;
            }
        }
        intent.putExtra("company_title",company_title);
        intent.putExtra("title",title);
        intent.putExtra("name",name);
        Log.i("aab","name = "+poiDetailInfo.getName());
        // The caller receives result code 2 together with the extras above.
        setResult(2, intent);
        finish();
    }

    /**
     * Turns on the map's location layer and starts location updates with GPS enabled. The
     * coordinates are requested in bd09ll, the Baidu map's own system, so fixes can be used on the
     * map directly. Fixes are delivered to myListener.
     */
    private void initLocation() {
        mBaiduMap.setMyLocationEnabled(true);

        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        mLocClient.setLocOption(option);
        mLocClient.start();

    }
    /**
     * Renders allInfos rows. A placeholder row (info null) shows the loading layout and triggers
     * the next page. A normal row shows the POI name and address, highlighted when selected.
     */
    private class PoiAdapter extends ArrayAdapter<MyPoiInfo> {
        int resourceId;
        LayoutInflater inflater;

        public PoiAdapter(Context context, int layoutResourceId,
                          List<MyPoiInfo> objects) {
            super(context, layoutResourceId, objects);
            resourceId = layoutResourceId;
            inflater = getLayoutInflater();

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MyPoiInfo bean = getItem(position);

            if (convertView == null) {
                convertView =  inflater.inflate(resourceId,
                        parent, false);

            }
            // The same TextViews are looked up for both row kinds, but only normal rows fill them.
            final TextView name = ViewHolder.get(convertView, R.id.tv_locate);
            final TextView detail = ViewHolder.get(convertView, R.id.tv_detail);
            // Binding the placeholder row is what requests the next page. The request reads
            // currentIndex, which onGetPoiResult has already advanced.
            if (bean.info==null){
                if (!isLoadingMore){
                    isLoadingMore=true;
                    if (isNearbyPaging){
                        // isChange is set to false so the requested page is appended. pageNum is
                        // the only option field changed, so the last nearby location and keyword
                        // still apply.
                        isChange=false;
                        option.pageNum(currentIndex);
                        mPoiSearch.searchNearby(option);
                    }else {
                        searchNear();
                    }
                }
                // The recycled row layout holds both the content area and the loading area; only
                // one is shown at a time.
                convertView.findViewById(R.id.llShowContent).setVisibility(View.GONE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.VISIBLE);
            }else {
                convertView.findViewById(R.id.llShowContent).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.llBottomloading).setVisibility(View.GONE);


                // Highlight and tick are recomputed on every bind, because convertView may be a
                // recycled row from another position.
                if (bean.isSelect){
                    convertView.findViewById(R.id.llShowContent).setBackgroundColor(getResources().getColor(R.color.light_pink));
                    convertView.findViewById(R.id.img_select).setVisibility(View.VISIBLE);
                }else{
                    convertView.findViewById(R.id.llShowContent).setBackgroundColor(getResources().getColor(R.color.white));
                    convertView.findViewById(R.id.img_select).setVisibility(View.GONE);
                }


                name.setText(bean.info.name);
                detail.setText(bean.info.address);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stores the position for the finish button and recentres currentPt on
                        // this POI. isSetting makes the next incoming POI result be ignored.
                        curPosition=position;
                        currentPt=bean.info.location;
                        isSetting=true;
                        // Clears the other rows so only one entry is selected, then redraws.
                        for (MyPoiInfo mm:allInfos) {
                            mm.isSelect=false;
                        }
                        bean.isSelect=true;
                        poiAdapter.notifyDataSetChanged();
                        // Moves the map's location marker to the tapped POI.
                        LatLng point = bean.info.location;
                         locData = new MyLocationData.Builder().direction(100)
                                .latitude(point.latitude).longitude(point.longitude).build();
                        mBaiduMap.setMyLocationData(locData);

                    }
                });
            }


            return convertView;
        }
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
             // Shows the fix on the map with its accuracy radius and a fixed direction of 100.
             locData = new MyLocationData.Builder().accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // If the caller passed both current_lat and current_lng extras, they override the fix
            // as the search centre. They are parsed with Double.valueOf, so they must be decimal
            // strings.
            if (TextUtils.isEmpty(getIntent().getStringExtra("current_lat"))||TextUtils.isEmpty(getIntent().getStringExtra("current_lng"))){
                currentPt = new LatLng(location.getLatitude(), location.getLongitude());
            }else {
                currentPt = new LatLng(Double.valueOf(getIntent().getStringExtra("current_lat")), Double.valueOf(getIntent().getStringExtra("current_lng")));

            }


            Log.i("aab", "currentPt.getLongitude()[0]="+currentPt.latitude+" "+currentPt.longitude);
            MapStatusUpdate update =MapStatusUpdateFactory.newLatLng(currentPt);
            mBaiduMap.animateMapStatus(update);
            //第一次定位搜索附近最近的
            isNearbyPaging=true;
            // The first search uses initSearch, not the typed keyword, and the current
            // currentIndex as its page.
            option.location(currentPt);
            option.keyword(initSearch);
            option.pageNum(currentIndex);
            option.radius(5000);
            option.pageCapacity(20);
            mPoiSearch.searchNearby(option);


        }

        /**
         * The listener does nothing for this callback.
         */
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    @Override
    protected void onPause() {
        // Forwards the activity lifecycle to the MapView, which needs these calls to pause and
        // resume its rendering.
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
        // Stops location updates and frees the search object before destroying the map. Nulling
        // mMapView makes any late fix return early in onReceiveLocation.
        mLocClient.stop();
        mPoiSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();

    }

}
