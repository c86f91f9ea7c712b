/*
 * Shows a list of transfer plans passed in the intent under "search_line_result", one ViewPager
 * page per plan with a dot indicator. A RecyclerView lists the selected plan's eachLineBeanList.
 * onCreate reads the extras and finishes if the list is absent. It then installs the page listener
 * and creates the detail adapter before calling showTransfers, which writes into that adapter.
 * Each page change updates the indicator, the detail list and the view passed to the pager's
 * setTargetView.
 */
package bus.suining.systech.com.gj.View.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import bus.suining.systech.com.gj.Model.Bean.gaodebean.TransferBean;
import bus.suining.systech.com.gj.View.Adapter.LineDetailsAdapter;
import bus.suining.systech.com.gj.View.Adapter.LineGuidePagerAdapter;
import bus.suining.systech.com.gj.View.Custom.AddFocusPointView;
import bus.suining.systech.com.gj.View.Custom.WrapContentHeightViewPager;
import bus.suining.systech.com.gj.util.DensityUtils;

import butterknife.BindView;

import com.suining.bus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 转乘方案详情：ViewPager 切换方案，列表显示所选方案的路线
 */

public class TransferDetailActivity extends BaseAcitivty {
    @BindView(R.id.pager_lines)
    WrapContentHeightViewPager pager_lines;

    @BindView(R.id.lin_point)
    AddFocusPointView lin_point;

    @BindView(R.id.rcv_line_details)
    RecyclerView rcv_line_details;


    private LineGuidePagerAdapter pagerAdapter;
    private LineDetailsAdapter lineDetailAdapter;

    /**
     * Sizes each dot at 5 dp converted to pixels, with gray unfocused and light-blue focused dots.
     * It creates count dots and highlights showIndex.
     */
    private void setupIndicator(int count, int showIndex) {
        int pointSize = DensityUtils.dpToPx(this, 5.0);
        lin_point.setDefaultUnfocusResource(R.drawable.bg_gray_circle);
        lin_point.setDefaultFocusResource(R.drawable.bg_light_blue_circle);
        lin_point.setPointSize(pointSize,pointSize,pointSize);
        lin_point.setPageCount(count);
        lin_point.setShowPicPoint(showIndex);
    }

    private void setupLineDetails(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcv_line_details.setLayoutManager(layoutManager);
        lineDetailAdapter = new LineDetailsAdapter(this, null);
        rcv_line_details.setAdapter(lineDetailAdapter);
    }


    private void setupPageListener(){
        pager_lines.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                lin_point.setShowPicPoint(position);   //设置指示器
                // Guards against the adapters not yet existing or the page having no item before
                // reading its lines.
                if (lineDetailAdapter != null && pagerAdapter != null && pagerAdapter.getItem(position)!=null) {
                    lineDetailAdapter.setItems(pagerAdapter.getItem(position).eachLineBeanList);
                }
                // 重新设置当前目标View
                View targetView = null;
                // Prefers the pager adapter's own view for the page and falls back to the pager
                // child at the same index.
                if (pagerAdapter != null) {
                    targetView = pagerAdapter.getItemView(position);
                }
                if (targetView == null) {
                    targetView = pager_lines.getChildAt(position);
                }
                pager_lines.setTargetView(targetView);
            }
        });
    }

    /**
     * 显示转乘方案
     * @param transfers 方案列表
     * @param currentPosition  init show page position
     */
    private void showTransfers(List<TransferBean> transfers, int currentPosition){
        // A null list leaves the screen without pages, details or indicator.
        if(transfers==null) return;

        pagerAdapter = new LineGuidePagerAdapter(this);
        pagerAdapter.setData(transfers);
        pager_lines.setAdapter(pagerAdapter);
        pager_lines.setCurrentItem(currentPosition);    //设置选中页

        View view = null;
        if (pagerAdapter != null) {
            view = pagerAdapter.getItemView(currentPosition);
        }
        if (view == null) {
            view = pager_lines.getChildAt(currentPosition);
        }
        pager_lines.setTargetView(view);
        // Guards the index. For example, with 3 plans and index 1, the second plan's lines are
        // shown and dot 1 is highlighted; with index 3 the detail list stays empty.
        if(transfers.size()>currentPosition)
            lineDetailAdapter.setItems(transfers.get(currentPosition).eachLineBeanList); //显示方案的路线
        setupIndicator(transfers.size(), currentPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays null if there is no intent, so the check below closes the screen.
        ArrayList<TransferBean> schemList = null;
        int currentPosition = 0;
        Intent intent = getIntent();
        if(intent != null){
            schemList = intent.getParcelableArrayListExtra("search_line_result");
            currentPosition = intent.getIntExtra("index", 0);
        }
        if(schemList == null){
            // finish is called before setContentView, and the return prevents the setup below from
            // touching views that were never bound.
            finish();
            return;
        }
        setContentView(R.layout.activity_transfer_details);
        setTitleText(getResources().getString(R.string.transfer_detail));
        // The order matters because showTransfers calls lineDetailAdapter.setItems, so
        // setupLineDetails must run first.
        setupPageListener();
        setupLineDetails();
        showTransfers(schemList, currentPosition);

    }
}
