/*
 * Shows a destination on a Baidu map and hands route planning to an installed map app. initView
 * reads the destination coordinates and address from the launching intent, zooms and centres the
 * map there, fills an optional image strip, and starts a LocationClient whose listener keeps the
 * device's latest fix in curLat, curLng and curAddress. The share button scans once for installed
 * map apps and opens a dialog listing them; picking one launches that app with a route from the
 * current fix to the destination. The dialog field is shared by showStatusPlace and the row clicks
 * that dismiss it, and onDestroy stops location and nulls the map view so late fixes are ignored.
 */
package com.ralvinia.quavorio.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.base.MyBaseActivity;
import com.ralvinia.quavorio.bean.AdimageListItem;
import com.ralvinia.quavorio.bean.JobInfoImg;
import com.ralvinia.quavorio.bean.MapInfo;
import com.ralvinia.quavorio.utils.ViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class MapGuidActivity extends MyBaseActivity {
    private ImageView iv_guide_locate, iv_share;
    private ImageView ivBack;
    private ImageView ivArrows;
    private TextView tv_title, tv_address;
    /**
     * The latest map-choice dialog; each showStatusPlace call replaces it, and the row click, the
     * root tap and the cancel button all act on whichever instance is current.
     */
    private Dialog dialog;
    private ListView lvCategoryDetail;
    private ListView lvAllCategory;

    /**
     * Destination values: lat and lng come from the curLat and curLng intent extras and must parse
     * as doubles, because Double.valueOf is applied to them in initView and in the locate click.
     */
    private String lat, lng, address;
    /**
     * Device position from the location listener, kept as strings; they stay null until the first
     * fix arrives, which the map-row click checks before building a route.
     */
    private String curLat, curLng, curAddress;
    private MapView mMapView;
    // 百度地图控制器
    private BaiduMap baiduMap;
    /**
     * Makes the installed-app scan run only once, so repeated share taps do not append the same
     * apps to maps again.
     */
    private boolean isAdded = false;
    public MyLocationListenner myListener = new MyLocationListenner();
    // 定位相关
    private LocationClient mLocClient;
    private MyLocationData locData;
    private HorizontalScrollView mScrollView;
    private GridView mGridView;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Map apps offered in the dialog, each with a display name and the package name that
     * DataAdapter matches to pick the launch intent.
     */
    private ArrayList<MapInfo> maps = new ArrayList<MapInfo>();

    private List<AdimageListItem> adimageListItems = new ArrayList<AdimageListItem>();
    /**
     * Image sources for the bottom strip: initJobData turns small_imgs into gallery items.
     */
    private ArrayList<JobInfoImg> big_imgs;
    private ArrayList<JobInfoImg> small_imgs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide_road;
    }

    @Override
    public void initStatusBar() {
        initStatusBarFitWindows();
    }

    /**
     * Intent extras are read before the map is set up, because the location layer and the centring
     * both parse lat and lng.
     */
    @Override
    public void initView() {
        imageLoader = ImageLoader.getInstance();
        iv_share = (ImageView) findViewById(R.id.iv_share);
        ivBack = (ImageView) findViewById(R.id.ivBack);
        iv_guide_locate = (ImageView) findViewById(R.id.iv_guide_locate);
        // Recentres on the destination and switches back to this icon; a map touch swaps in the
        // other drawable, so the icon reflects whether the view has been moved.
        iv_guide_locate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_guide_locate.setImageResource(R.drawable.icon_guide_locate);
                MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
                baiduMap.setMapStatus(msUpdate);
            }
        });
        ivArrows = (ImageView) findViewById(R.id.ivArrows);
        mGridView = (GridView) findViewById(R.id.mGridView);
        mScrollView = (HorizontalScrollView) findViewById(R.id.mScrollView);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(getIntent().getStringExtra("title"));
        tv_address = (TextView) findViewById(R.id.tv_address);
        address = getIntent().getStringExtra("address");
        tv_address.setText(address);
        lat = getIntent().getStringExtra("curLat");
        lng = getIntent().getStringExtra("curLng");
        Log.i("aab", "lat = " + lat);
        Log.i("aab", "lng = " + lng);
        // Either sizes and fills the image strip or hides rlBottom when there is nothing to show.
        initJobData();


        mMapView = (MapView) findViewById(R.id.mMapView);
        // The location layer is fed the destination's coordinates, not the device's, so the
        // location marker sits on the target; zoom is applied first, then a separate update
        // centres the map.
        baiduMap = mMapView.getMap();
        // 开启定位图层
        baiduMap.setMyLocationEnabled(true);
        // 构造定位数据
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(1.1f)
                .direction(100)
                .latitude(Double.valueOf(lat))
                .longitude(Double.valueOf(lng))
                .build();
        // 设置定位数据
        baiduMap.setMyLocationData(locData);
        //设置缩放比例
        MapStatusUpdate zoomUpdate = MapStatusUpdateFactory.zoomTo(16.0f);
        //给地图设置状态
        baiduMap.setMapStatus(zoomUpdate);
        //地图中心移到目标点
        MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(Double.valueOf(lat), Double.valueOf(lng)));
        baiduMap.setMapStatus(msUpdate);
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                iv_guide_locate.setImageResource(R.drawable.icon_guide_located);
            }
        });
        // Starts live positioning after the map is ready; fixes only fill curLat, curLng and
        // curAddress and never move the map or the marker.
        initLocation();
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAdded) {
                    isAdded = true;
                    // Checks Baidu first and Amap second, so the dialog lists them in that order
                    // when both are installed.
                    if (checkPackage("com.baidu.BaiduMap")) {
                        MapInfo info = new MapInfo();
                        info.name = "百度地图";
                        info.packageName = "com.baidu.BaiduMap";
                        maps.add(info);
                    }
                    if (checkPackage("com.autonavi.minimap")) {
                        MapInfo info = new MapInfo();
                        info.name = "高德地图";
                        info.packageName = "com.autonavi.minimap";
                        maps.add(info);
                    }
                }
                // With neither package present the list stays empty and only a toast shows; since
                // isAdded is already true, apps installed later are not found until the activity
                // is recreated.
                if (maps != null && maps.size() > 0) {
                    showStatusPlace();
                } else {
                    Toast.makeText(MapGuidActivity.this, "您没有安装任何地图软件", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Configures the client for GPS, bd09ll coordinates and address lookup; the address flag is
     * requested so onReceiveLocation can read getAddress().address.
     */
    private void initLocation() {
        baiduMap.setMyLocationEnabled(true);
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        //打开gps
        option.setOpenGps(true);
        //坐标类型
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * Stops the client before tearing down the map; nulling mMapView makes any callback that still
     * arrives return early in onReceiveLocation.
     */
    @Override
    protected void onDestroy() {
        // 关闭定位
        mLocClient.stop();
        // 关闭定位图层
        baiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Null or empty names return false without a lookup; otherwise a successful getApplicationInfo
     * means true and NameNotFoundException means false. The GET_UNINSTALLED_PACKAGES flag also
     * matches packages removed with their data kept.
     */
    public boolean checkPackage(String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Builds the image options MAdapter passes to ImageLoader, caching each image in memory and on
     * disk.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
    }

    private void showStatusPlace() {
        View mainView = getLayoutInflater().inflate(R.layout.home_place_choose_dialog, null);//窗体
        dialog = new Dialog(MapGuidActivity.this, R.style.transparentFrameWindowStylenew);
        lvAllCategory = (ListView) mainView.findViewById(R.id.lvAllCategory);
        lvCategoryDetail = (ListView) mainView.findViewById(R.id.lvCategoryDetail);
        ImageView ivClose = (ImageView) mainView.findViewById(R.id.ivBack);
        ivClose.setVisibility(View.VISIBLE);
        ivClose.setImageResource(R.drawable.icon_close);
        TextView tvTop = (TextView) mainView.findViewById(R.id.tvTop);
        RelativeLayout rlRoot = (RelativeLayout) mainView.findViewById(R.id.rlRoot);

        tvTop.setText("选择地图");
        // Tapping the root layout closes the dialog, alongside outside touches and btnCancel.
        rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The adapter wraps the shared maps list directly; the share click only calls this method
        // when that list is non-empty.
        if (maps != null && maps.size() > 0) {
            DataAdapter adapter = new DataAdapter(MapGuidActivity.this, R.layout.category_item, maps);
            lvAllCategory.setAdapter(adapter);

        }

        // 全屏显示
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FEATURE_NO_TITLE is requested first because Android accepts window features only before
        // content is set.
        dialog.setContentView(mainView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window mWindow = dialog.getWindow();
        mWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // Width and height become MATCH_PARENT and are pushed to the window through
        // onWindowAttributesChanged before show.
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        mainView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Rebuilds adimageListItems from small_imgs; when small_imgs is null or empty nothing is added
     * and the rlBottom strip is hidden.
     */
    protected void initJobData() {
        adimageListItems.clear();
        AdimageListItem adimageListItem = null;
        if (small_imgs != null && small_imgs.size() > 0) {
            for (int i = 0; i < small_imgs.size(); i++) {
                adimageListItem = new AdimageListItem();
                adimageListItem.ad_image = small_imgs.get(i).img;
                adimageListItems.add(adimageListItem);
            }
        }

        if (adimageListItems.size() > 0) {
            int itemWidth = 154;//item的宽度  
            int itemPadding = 0;
            int columnWidth = 150;
            int size = adimageListItems.size();
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            float density = metrics.density;

            // Sizes are dp scaled by density: with 3 items at density 2.0 the grid is 3 × 154 × 2
            // = 924 px wide with 300 px columns, and NO_STRETCH leaves the 24 px slack unused so
            // the row scrolls sideways instead of wrapping.
            int gridviewWidth = (int) (size * (itemWidth + itemPadding) * density);
            //设置Gallery显示每项
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            mGridView.setLayoutParams(params);//setLayoutParams必须为采用LayoutParams这样能适应水平滚动
            mGridView.setColumnWidth((int) (columnWidth * density));
            mGridView.setHorizontalSpacing(itemPadding);//两列之间的间距
            mGridView.setStretchMode(GridView.NO_STRETCH);//设置拉伸模式。NO_STRETCH 随着图片增多，出现横向滚动
            // One column per item keeps every image on a single row.
            mGridView.setNumColumns(size); //columns的个数，根据Item数量变化
            MAdapter adapter = new MAdapter(MapGuidActivity.this, adimageListItems);
            mGridView.setAdapter(adapter);
        } else {
            findViewById(R.id.rlBottom).setVisibility(View.GONE);
        }
    }

    /**
     * Gallery adapter: getCount uses the constructor list while getView reads the activity's
     * adimageListItems, which is the same object passed in initJobData.
     */
    class MAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        List<AdimageListItem> list;

        public MAdapter(Context context, List<AdimageListItem> list) {
            this.layoutInflater = LayoutInflater.from(MapGuidActivity.this);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Rows are inflated only when there is no recycled view; the image is set on every
            // call, so reused rows show the right picture.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.gallery_adapter_item, null);
            }
            ImageView ivGallery = (ImageView) convertView.findViewById(R.id.ivGallery);
            imageLoader.displayImage(adimageListItems.get(position).ad_image, ivGallery, options);

            convertView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ArrayList<AdimageListItem> adimageListItems = new ArrayList<AdimageListItem>();
                    AdimageListItem adimageListItem = null;
                    if (big_imgs != null && big_imgs.size() > 0) {
                        for (int i = 0; i < big_imgs.size(); i++) {
                            adimageListItem = new AdimageListItem();
                            adimageListItem.ad_image = big_imgs.get(i).img;
                            adimageListItems.add(adimageListItem);
                        }
                    }
                }
            });


            return convertView;
        }

    }

    /**
     * Lists map apps by name; a row tap launches the chosen app with a route from the current fix
     * to the destination.
     */
    class DataAdapter extends ArrayAdapter<MapInfo> {
        private LayoutInflater inflater;
        private int resourceId;

        public DataAdapter(Context context, int resource, List<MapInfo> objects) {
            super(context, resource, objects);
            resourceId = resource;
            inflater = getLayoutInflater();
        }

        @Override
        public View getView(int position, final View convertView, ViewGroup parent) {
            final MapInfo bean = getItem(position);
            View view = convertView;
            if (view == null) {
                view = inflater.inflate(resourceId, parent, false);
            }
            TextView tvMainItemName = (TextView) ViewHolder.get(view, R.id.tvMainItemName);
            tvMainItemName.setText(bean.name);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("aab", "lat = " + lat);
                    Log.i("aab", "lng = " + lng);
                    Log.i("aab", "curLat = " + curLat);
                    Log.i("aab", "curLng = " + curLng);
                    // Until the first fix arrives the tap only shows a locating toast and leaves
                    // the dialog open.
                    if (curLat == null || curLng == null) {
                        Toast.makeText(MapGuidActivity.this, "正在定位，请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Baidu is launched from an intent: URI parsed by Intent.getIntent, with
                    // latlng origin and destination, URL-encoded names and transit mode; a parse
                    // failure is only printed.
                    if (TextUtils.equals(bean.packageName, "com.baidu.BaiduMap")) {
                        try {

                            //百度地图
                            Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:" + curLat + "," + curLng + "|name:" + Uri.encode(curAddress) + "&destination=latlng:" + lat + "," + lng + "|name:" + Uri.encode(address) + "&mode=transit&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            startActivity(intent); // 启动调用
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }

                    } else if (TextUtils.equals(bean.packageName, "com.autonavi.minimap")) {
                        //高德地图
                        Intent intent = new Intent("android.intent.action.VIEW",
                                Uri.parse("androidamap://route?sourceApplication=softname" + "&slat=" + curLat + "&slon=" + curLng + "&sname=" + Uri.encode(curAddress) + "&dlat=" + lat + "&dlon=" + lng + "&dname=" + Uri.encode(address) + "&dev=0&m=0&t=1"));
                        // Amap gets a VIEW intent on its androidamap route URI with start and end
                        // coordinates and encoded names; setPackage limits resolution to that app.
                        intent.setPackage("com.autonavi.minimap");
                        startActivity(intent);
                    }
                    // Reached after either launch path, including after a Baidu parse failure, so
                    // the dialog closes in every case past the null check.
                    dialog.dismiss();
                }
            });
            return view;
        }


    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        /**
         * Stores each fix as strings for the route URIs, e.g. a latitude of 39.9 becomes "39.9";
         * fixes are dropped once onDestroy has nulled mMapView.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            curLat = "" + location.getLatitude();
            curLng = "" + location.getLongitude();
            curAddress = location.getAddress().address;
        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }
}
