/*
 * Lists vehicle repair requests with plate, title, repair-type label, approval status and details.
 * It shows the upload entry only for approved requests whose report is not yet complete. Taps on
 * the detail and upload areas go to a VehicleMaintenanceInterface callback that the owning screen
 * registers through the setter; if none is set, taps do nothing.
 */
package com.lanvalor.lnyongruishundantocctmsdriver.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanvalor.lnyongruishundantocctmsdriver.Bean.VehicleMaintenanceBean;
import com.lanvalor.lnyongruishundantocctmsdriver.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class VehicleMaintenanceAdapter extends BaseQuickAdapter<VehicleMaintenanceBean, BaseViewHolder> {

    Context context;
    /**
     * This callback may be null. Each click handler reads it at tap time, so a callback set after
     * rows are bound still receives taps.
     */
    private VehicleMaintenanceInterface vehicleMaintvenanceInterface;

    public VehicleMaintenanceInterface getVehicleMaintvenanceInterface() {
        return vehicleMaintvenanceInterface;
    }

    public void setVehicleMaintvenanceInterface(VehicleMaintenanceInterface vehicleMaintvenanceInterface) {
        this.vehicleMaintvenanceInterface = vehicleMaintvenanceInterface;
    }

    public VehicleMaintenanceAdapter(Context context, List<VehicleMaintenanceBean> data) {
        super(R.layout.adapter_vehicle_maintenance, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final VehicleMaintenanceBean item) {
        helper
                .setText(R.id.txt_title, item.getNumberPlate())
                .setText(R.id.txt_count, item.getTitle());
        final LinearLayout lay_go_detail = helper.getView(R.id.lay_go_detail);//详情
        final LinearLayout lay_go_up = helper.getView(R.id.lay_go_up);
        final TextView txt_type = helper.getView(R.id.txt_type);//车辆的维修类型（0中途车坏，1内部维修，2外出维修）
        if (item.getRepairType() == 1) {
            txt_type.setText("内部车辆");
        }
        if (item.getRepairType() == 2) {
            txt_type.setText("外出维修");
        }
        if (item.getRepairType() == 0) {
            txt_type.setText("中途车坏");
        }
        TextView txt_zhuangtai = helper.getView(R.id.txt_zhuangtai);//审批状态（0等待审批，1审批通过，2拒绝）
        // Status 1 is the only case that can show lay_go_up, and only while getIsReportComplete()
        // is 0. For example, status 1 with a report flag of 1 hides it, and statuses 0 and 2
        // always hide it.
        if (item.getStatus() == 1) {
            txt_zhuangtai.setText("已通过");
            if (item.getIsReportComplete() == 0){
                lay_go_up.setVisibility(View.VISIBLE);
            }else {
                lay_go_up.setVisibility(View.GONE);
            }

        }
        if (item.getStatus() == 2) {
            txt_zhuangtai.setText("已拒绝");
            lay_go_up.setVisibility(View.GONE);
        }
        if (item.getStatus() == 0) {
            txt_zhuangtai.setText("审批中");
            lay_go_up.setVisibility(View.GONE);
        }

        helper.setText(R.id.txt_detail, item.getDetails());//维修说明
        // Each bind creates new listeners that capture the final item. A recycled row's areas then
        // report the record the row currently shows, not an earlier one.
        lay_go_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vehicleMaintvenanceInterface!=null){
                    vehicleMaintvenanceInterface.GoDetail(item);
                }
            }
        });

        lay_go_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (vehicleMaintvenanceInterface!=null){
                    vehicleMaintvenanceInterface.GoUp(item);
                }
            }
        });
    }

    /**
     * The host screen implements this. GoDetail is called when the detail area is tapped and GoUp
     * when the upload area is tapped, each with that row's record.
     */
    public interface VehicleMaintenanceInterface{
        public void GoDetail(VehicleMaintenanceBean bean);
        public void GoUp(VehicleMaintenanceBean bean);
    }
}
