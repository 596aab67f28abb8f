/*
 * Bottom-docked chooser that lists map apps and opens navigation to an address in the one tapped.
 * initData reads from the intent a JSON list of names, two coordinates and the address, then fills
 * a vertical list through MapAdapter. The adapter adds one extra last row that acts as cancel.
 * onAttachedToWindow pins the window to the screen bottom at full width. Back, a touch that no row
 * takes, and the cancel row all close the screen through finishMapDialog with its own exit
 * animation.
 */
package com.cytaren.logistics.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.cytaren.logistics.R;
import com.cytaren.logistics.base.BaseActivity;
import com.cytaren.logistics.utils.AMapUtil;
import com.cytaren.logistics.utils.UIUtils;
import com.cytaren.logistics.widget.MyToast;

import java.util.List;

public class MapDialogActivity extends BaseActivity {

    @BindView(R.id.rv_map)
    RecyclerView rvMap;

    /**
     * Each name sets both the label and the action of its row; the row at index equal to the
     * list's size is the cancel row.
     */
    private List<String> mapNameList;
    /**
     * x and y default to 0.0 when the extras are missing; the links built below put y first, then
     * x.
     */
    private double x;
    private double y;
    private String address;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_map_dialog);
        ButterKnife.bind(this);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        TypeReference<List<String>> typeRef = new TypeReference<List<String>>() {
        };
        // The extra is parsed as a JSON array of strings; the anonymous TypeReference keeps the
        // List<String> element type for the parser.
        mapNameList = JSON.parseObject(intent.getStringExtra("MapName"),typeRef);
        x = intent.getDoubleExtra("X",0.00);
        y = intent.getDoubleExtra("Y",0.00);
        address = intent.getStringExtra("Address");
        //设置纵向布局
        rvMap.setLayoutManager(new LinearLayoutManager(UIUtils.getContext(),LinearLayoutManager.VERTICAL,false));
        //设置适配器
        rvMap.setAdapter(new MapAdapter());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View view = getWindow().getDecorView();
        // The decor view is already attached, so its params are changed and then pushed with
        // updateViewLayout; changing them alone would not lay the window out again.
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置当前窗体宽为屏幕宽
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindowManager().updateViewLayout(view,lp);//更新窗体布局设置
    }

    //按返回键或触摸屏幕都销毁本页面

    @Override
    public void onBackPressed() {
        finishMapDialog();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finishMapDialog();
        // Returning true marks the touch as handled; this method only runs for touches that no
        // child view consumed.
        return true;
    }

    //销毁
    protected void finishMapDialog() {
        finish();
        // This call must follow finish so the given animations replace the default closing
        // transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.out);
    }

    //去应用商店
    private void openApplicationMarket(String packageName) {
        try {
            String str = "market://details?id=" + packageName;
            Intent localIntent = new Intent(Intent.ACTION_VIEW);
            localIntent.setData(Uri.parse(str));
            startActivity(localIntent);
        } catch (Exception e) {
            e.printStackTrace();
            MyToast.show("打开应用商店失败",2000,500);
        }

    }


    public class MapAdapter extends RecyclerView.Adapter {

        MapViewHolder mapViewHolder = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //加载条目布局
            View view = LayoutInflater.from(UIUtils.getContext()).
                    inflate(R.layout.layout_map_item, parent, false);
            mapViewHolder = new MapViewHolder(view);
            return mapViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            mapViewHolder = (MapViewHolder) holder;
            // Rows inside the list take their label from the name only when it is one of the four
            // known values. The row at index size is the cancel row, with its divider hidden.
            if(position < mapNameList.size()){
                String name = mapNameList.get(position);
                if (name.equals("高德地图")){
                    mapViewHolder.tvMapName.setText("高德地图");
                }
                if (name.equals("百度地图")){
                    mapViewHolder.tvMapName.setText("百度地图");
                }
                if (name.equals("腾讯地图")){
                    mapViewHolder.tvMapName.setText("腾讯地图");
                }
                if (name.equals("请安装地图应用")){
                    mapViewHolder.tvMapName.setText("请安装地图应用");
                }
            }else{
                mapViewHolder.tvMapName.setText("取消");
                mapViewHolder.vSplit.setVisibility(View.GONE);
            }


            // The action is chosen again from the name at the captured position. One name opens
            // navigation through AMapUtil. Two names build a geocoder link in their app's URI
            // scheme, with the address encoded. The install entry opens the store page for a fixed
            // package, and the cancel row closes the dialog.
            mapViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < mapNameList.size()) {
                        String name = mapNameList.get(position);
                        if (name.equals("高德地图")){
                            AMapUtil.goToNaviActivity(MapDialogActivity.this, "伍饭宝（配送）", address, y+"", x+"", "0");
                        }
                        if (name.equals("百度地图")){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?" +
                                    "location=" + y + "," + x + "&title=" + Uri.encode(address) + "&content=&traffic=on"));
                            startActivity(intent);
                        }
                        if (name.equals("腾讯地图")){
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("qqmap://map/geocoder?" +
                                    "coord=" + y + "," + x + "&referer=伍饭宝（配送）"));
                            startActivity(intent);
                        }
                        if (name.equals("请安装地图应用")){
                            openApplicationMarket("com.autonavi.minimap");//高德地图包名
                        }
                    } else {
                        finishMapDialog();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // One extra row is added for cancel: a list of two names gives three rows, and
            // position 2 is the cancel row.
            return mapNameList.size() + 1;
        }


        public class MapViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_map_name)
            TextView tvMapName;
            @BindView(R.id.v_split)
            View vSplit;


            MapViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


    }
}
