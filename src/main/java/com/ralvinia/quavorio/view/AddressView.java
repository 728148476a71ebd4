/*
 * Loads a province and city list from the bundled asset "city.json" once, when the object is
 * built, and keeps it as index-aligned lists: province titles, city names per province, and the
 * city detail objects that hold the ids. Each call to showAddressView builds a new two-column
 * picker from those lists and preselects the last submitted pair, if there is one. On submit, the
 * chosen indexes are resolved to names and ids and passed to the listener. The indexes are then
 * stored for the next time the picker is shown.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.SparseArray;

import com.alibaba.fastjson.JSONArray;
import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.bean.CityListItem;
import com.ralvinia.quavorio.bean.CityListItemDetail;
import com.ralvinia.quavorio.utils.JobUtils;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class AddressView {
    private Context mContext;
    private List<CityListItem> privinces;
    private ArrayList<ArrayList<CityListItemDetail>> citys;
    private ArrayList<String> options1Items;
    private ArrayList<ArrayList<String>> options2Items;

    /**
     * Only the ADDRESS key is ever used, so this holds at most one remembered province/city index
     * pair, shared by every later call to showAddressView.
     */
    private SparseArray<int[]> selected=new SparseArray<>();
    private static final int ADDRESS = 11;
    private AddressListener listener;

    public AddressView(Context context){
        mContext = context;
        privinces = new ArrayList<>();
        citys = new ArrayList<>();
        options1Items = new ArrayList<>();
        options2Items = new ArrayList<>();
        initCityData();
    }

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    public void showAddressView(){

        // Only two option lists are given to the picker, so options3 is ignored; for example,
        // options1=2 and option2=0 read options1Items[2], options2Items[2][0] and citys[2][0],
        // which all come from the same province entry because initCityData fills them in the same
        // order.
        OptionsPickerView pickerView = new OptionsPickerView.Builder(mContext, (options1, option2, options3, v) -> {
            String provinceNameP = options1Items.get(options1);
            String cityNameP = options2Items.get(options1).get(option2);
            if(listener!=null){
                AddressSelectData addressSelectData=new AddressSelectData();
                addressSelectData.selectProvinceId=citys.get(options1).get(option2).province_id;
                addressSelectData.selectCityId=citys.get(options1).get(option2).city_id;
                addressSelectData.selectProvinceName=provinceNameP;
                addressSelectData.selectCityName=cityNameP;
                listener.onAddress(addressSelectData);
            }
            // Stored even when no listener is set, so the next showAddressView still opens on this
            // choice.
            selected.put(ADDRESS,new int[]{options1,option2});
        })

                .setContentTextSize(15)
                .setCancelText(mContext.getString(R.string.icon_close))
                .setTitleText("目前住处")
                .setSubmitText(mContext.getString(R.string.icon_my_save_right))
                .setSubmitColor(mContext.getResources().getColor(R.color.main_color))
                .setOutSideCancelable(false)
                .build();
        pickerView.setPicker(options1Items, options2Items);
        // Nothing is stored before the first submit, so the first call skips the preselection and
        // shows the picker's default position.
        int[] address=selected.get(ADDRESS);
        if(address!=null){
            pickerView.setSelectOptions(address[0], address[1]);
        }
        pickerView.show();
    }
    private void initCityData() {
        String jsonStr = JobUtils.getFromAssets(mContext, "city.json");
        // The parsed list replaces the empty list made in the constructor; the loops below assume
        // each item's info and list are present.
        privinces = JSONArray.parseArray(jsonStr, CityListItem.class);
        // Copies each province's cities into citys in source order, so citys.get(i).get(j) matches
        // the j-th city shown under the i-th province.
        for (int i = 0; i < privinces.size(); i++) {
            ArrayList<CityListItemDetail> details = new ArrayList<>();
            for (int i1 = 0; i1 < privinces.get(i).list.size(); i1++) {
                details.add(privinces.get(i).list.get(i1));
            }
            citys.add(details);
        }

        // Walks the provinces in the same order as the first loop, which keeps the display strings
        // aligned with citys by index.
        for (int i = 0; i < privinces.size(); i++) {
            options1Items.add(privinces.get(i).info.title);

            ArrayList<String> options2Item = new ArrayList<>();
            for (int i1 = 0; i1 < privinces.get(i).list.size(); i1++) {
                options2Item.add(privinces.get(i).list.get(i1).city);
            }
            options2Items.add(options2Item);
        }
    }
    public interface AddressListener{
        void onAddress(AddressSelectData addressSelectData);
    }

    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing AddressView;
     * the listener receives the ids and names as plain strings.
     */
    public class AddressSelectData {
        public String selectProvinceId;
        public String selectCityId;
        public String selectProvinceName;
        public String selectCityName;
    }
}
