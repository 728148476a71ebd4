/*
 * Shows a date wheel picker, either year/month/day or year/month, over the years from startTime to
 * endTime, and reports the confirmed choice to a TimeViewListener. Index 0 of every wheel holds
 * only the unit label (年, 月 or 日) and is rejected on confirm. The startTime year itself is
 * therefore never offered: with the defaults, index 1 is 1971. The last confirmed indices are kept
 * in selected and restored when either picker is opened again on the same instance.
 */
package com.ralvinia.quavorio.view;

import android.content.Context;
import android.util.SparseArray;

import com.ralvinia.quavorio.R;
import com.ralvinia.quavorio.kotlin.extentions.ContextExtentionsKt;
import com.peldavik.base.ui.view.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

public class TimeView {
    //时间选择
    private static final int Birthday = 10;
    private Context mContext;
    public TimeView(Context context){
        mContext = context;
    }

    private TimeViewListener listener;

    public void setListener(TimeViewListener listener){
        this.listener = listener;
    }


    public interface TimeViewListener{
        public void onTime(String year,String month,String day);
    }


    private SparseArray<int[]> selected = new SparseArray<>();

    /**
     * Defaults used by the one-argument constructor: years 1970 to 2004 inclusive, with 1970 shown
     * only as the label row.
     */
    private int startTime = 1970;
    private int endTime = 2004;
    public TimeView(Context context,int startTime,int endTime){
        this.startTime = startTime;
        this.endTime = endTime;
        mContext = context;
    }

    public void showTimeView(){
        List<String> _years = new ArrayList<>();
        List<List<String>> _months = new ArrayList<>();
        List<List<List<String>>> _days = new ArrayList<>();

        // Inclusive of endTime; every year carries its own month and day lists, since the picker
        // links them by index.
        for(int y=startTime;y<endTime+1;y++){
            if (y == startTime) {
                _years.add("年");
            }else {
                _years.add(y + "年");
            }


            List<String> mTmp = new ArrayList<>();
            List<List<String>> dTmp = new ArrayList<>();
            for(int m=0;m<13;m++){
                if (m == 0) {
                    mTmp.add("月");
                }else {
                    mTmp.add(m+"月");
                }


                // Each month gets collectDay(m)+1 day entries, February 28+1 in non-leap years. The
                // placeholder month 0 gets the 31-day list, so the day wheel stays filled.
                int d = (m == 2 && !(y % 4 == 0 && (y % 100 != 0 || y % 400 == 0))) ? 28 : collectDay(m);
                List<String> dTmp2 = new ArrayList<>();
                // Entry 0 is the day label, so d+1 entries give days 1 to d.
                for (int i=0;i<d+1;i++){
                    if (i == 0) {
                        dTmp2.add("日");
                    }else {
                        dTmp2.add(i + "日");
                    }
                }
                dTmp.add(dTmp2);

            }
            _days.add(dTmp);
            _months.add(mTmp);
        }
        OptionsPickerView pvCustomTime = new OptionsPickerView.Builder(mContext, (options1, options2, options3, v) -> {

            // Index 0 on any wheel is a label row, not a date.
            if (options1 == 0 || options2 == 0 || options3 == 0) {
                ContextExtentionsKt.toastError(mContext,"请选择有效的日期", 0);
                return;
            }

            selected.put(Birthday,new int[]{options1,options2,options3});

            if(listener != null){
                // Strips the unit suffix so the listener gets bare numbers: 1985年, 3月 and 7日
                // become 1985, 3 and 7.
                listener.onTime(_years.get(options1).replace("年",""),_months.get(options1).get(options2).replace("月",""),_days.get(options1).get(options2).get(options3).replace("日",""));
            }

        })
                .setCancelText(mContext.getString(R.string.icon_close))//取消按钮文字
                .setTitleText("选择日期")
                .setSubmitText(mContext.getString(R.string.icon_my_save_right))//确定按钮文字
                .setSubmitColor(mContext.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .setCyclic(true,true,true)//循环与否
                .build();
        // Linked picker: months are chosen by year index, days by year and month index.
        pvCustomTime.setPicker(_years,_months,_days);


        int[] c1 = selected.get(Birthday);            //日期
        if (c1 != null) {
            pvCustomTime.setSelectOptions(c1[0],c1[1],c1[2]);
        }
        pvCustomTime.show();

    }

    public void showTimeViewWithoutDay(){

        List<String> _years = new ArrayList<>();
        List<List<String>> _months = new ArrayList<>();

        for(int y=startTime;y<endTime+1;y++){
            if (y == startTime) {
                _years.add("年");
            }else {
                _years.add(y + "年");
            }


            List<String> mTmp = new ArrayList<>();
            for(int m=0;m<13;m++){
                if (m == 0) {
                    mTmp.add("月");
                }else {
                    mTmp.add(m+"月");
                }
            }
            _months.add(mTmp);

        }
        // 至今 is added as a final year with a single empty month, so choosing it leaves nothing to
        // pick on the second wheel.
        _years.add("至今");
        List<String> temp = new ArrayList<>();
        temp.add("");
        _months.add(temp);
        OptionsPickerView pvCustomTime = new OptionsPickerView.Builder(mContext, (options1, options2, options3, v) -> {
            // Checked before the index test, since its month index 0 would otherwise be rejected.
            if (_years.get(options1).equals("至今")) {
                if(listener != null){
                    listener.onTime("至今","","");
                }
            }else {
                if (options1 == 0 || options2 == 0 ) {
                    ContextExtentionsKt.toastError(mContext,"请选择有效的日期", 0);
                    return;
                }

                // Day index is stored as 0, so showTimeView restores it onto the day label row.
                selected.put(Birthday,new int[]{options1,options2,0});
                if(listener != null){
                    listener.onTime(_years.get(options1).replace("年",""),_months.get(options1).get(options2).replace("月",""),"");
                }
            }

        })
                .setCancelText(mContext.getString(R.string.icon_close))//取消按钮文字
                .setTitleText("选择日期")
                .setSubmitText(mContext.getString(R.string.icon_my_save_right))//确定按钮文字
                .setSubmitColor(mContext.getResources().getColor(R.color.main_color))//确定按钮文字颜色
                .setContentTextSize(15)//滚轮文字大小
                .setCyclic(true,true,true)//循环与否
                .build();
        pvCustomTime.setPicker(_years,_months);


        int[] c1 = selected.get(Birthday);            //日期
        if (c1 != null) {
            pvCustomTime.setSelectOptions(c1[0],c1[1]);
        }
        pvCustomTime.show();

    }

    /**
     * February returns 29, and showTimeView substitutes 28 for non-leap years; every month other
     * than 2, 4, 6, 9 and 11 returns 31, including placeholder 0.
     */
    private int collectDay(int month) {
        if (month == 2) {
            return 29;
        }else if (month == 4 || month == 6 || month == 9 || month == 11) {
            return 30;
        }else {
            return 31;
        }
    }

}
