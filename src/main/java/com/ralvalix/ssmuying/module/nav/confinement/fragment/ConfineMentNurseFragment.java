/*
 * Shows one customer's care records for a chosen day, as three sections of rows that appear only
 * when a record of their type exists. The user first picks a customer through the select button,
 * which sets the shared customId from either a hotel list or a babysitter's customer list. After
 * that, each calendar pick calls getCustomerInfo. That method hides every row, requests the day's
 * records, and passes them to doShowDatas, which switches on each record's type code to fill and
 * reveal rows, add thumbnails and attach long-press remark dialogs. Picking a hotel entry loads
 * today's records at once, while picking a customer only stores the id until a date is chosen.
 */
package com.ralvalix.ssmuying.module.nav.confinement.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easy.module.easybase.image.ImageLoader;
import com.example.zhouwei.library.CustomPopWindow;
import com.haibin.calendarview.CalendarView;
import com.ralvalix.ssmuying.R;
import com.ralvalix.ssmuying.api.yuesao.YuesaoApi;
import com.ralvalix.ssmuying.bean.BaseResponse;
import com.ralvalix.ssmuying.bean.yuesao.CustomerHotel;
import com.ralvalix.ssmuying.bean.yuesao.YueSaoCustomer;
import com.ralvalix.ssmuying.bean.yuesao.YuesaoRecordInfo;
import com.ralvalix.ssmuying.module.base.LazyBaseFragment;
import com.ralvalix.ssmuying.module.nav.account.login.LoginActivity;
import com.ralvalix.ssmuying.utils.PopwindowHelper;
import com.ralvalix.ssmuying.utils.SpManager;
import com.ralvalix.ssmuying.weight.PromptManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Each record type is drawn from a fixed set of bound views. Before every request hideAllViews
 * sets the rows and detail blocks to GONE, and doShowDatas sets back to VISIBLE only the ones
 * whose type came back, so a day with no records leaves the sections with just their headings.
 */
public class ConfineMentNurseFragment extends LazyBaseFragment {

    /**
     * The Bundle is empty, so the fragment carries no arguments and gets all of its state from the
     * user's picks at run time.
     */
    public static ConfineMentNurseFragment newInstance() {
        Bundle args = new Bundle();
        ConfineMentNurseFragment fragment = new ConfineMentNurseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Date picks on this view are the usual trigger for loading records, through the listener set
     * in initView.
     */
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    /**
     * Holds the selected date as year, month and day text, set in the calendar listener.
     */
    @BindView(R.id.tv_nurse_time)
    TextView tvTime;
    /**
     * This heading and the next two, one per section, all get the same text: the first record's
     * babysitter name followed by a fixed suffix.
     */
    @BindView(R.id.tv_nurse_who)
    TextView tvWho;
    @BindView(R.id.tv_nurse_who_baby)
    TextView tvWhoBaby;
    @BindView(R.id.tv_nurse_who_weakly)
    TextView tvWhoWeak;

    /**
     * From here the fields follow one pattern: an rl container is the row that is shown and takes
     * the long-press remark dialog, a tv field holds its value, an ll field is an extra detail
     * block made visible with the row, and an ll image field receives thumbnails from showImages.
     */
    @BindView(R.id.rl_mom_wound)
    RelativeLayout rlMomWound;
    @BindView(R.id.tv_mom_wound)
    TextView tvMomWound;
    @BindView(R.id.tv_mom_wound_content)
    TextView tvMomWoundContent;
    @BindView(R.id.rl_mom_bloodpress)
    RelativeLayout rlMomBloddPress;
    @BindView(R.id.tv_mom_bloodpress)
    TextView tvMomBloodPress;
    @BindView(R.id.rl_mom_bloodsugar)
    RelativeLayout rlMomBloddSugar;
    @BindView(R.id.tv_mom_bloodsugar)
    TextView tvMomBloodSugar;
    @BindView(R.id.rl_mom_eat)
    RelativeLayout rlMomEat;
    @BindView(R.id.tv_mom_eat)
    TextView tvMomEat;
    @BindView(R.id.rl_mom_milk)
    RelativeLayout rlMomMilk;
    /**
     * Type "004" puts the record's content here and its remark in the next field, so this row
     * shows two values.
     */
    @BindView(R.id.tv_mom_milktimes)
    TextView tvMomMilkTimes;
    @BindView(R.id.tv_mom_milkquil)
    TextView tvMomMilkQuil;
    @BindView(R.id.rl_mom_breast)
    RelativeLayout rlMomBreast;
    @BindView(R.id.tv_mom_breast)
    TextView tvMomBreast;
    @BindView(R.id.tv_mom_breast_content)
    TextView tvMomBreastContent;
    @BindView(R.id.rl_mom_bushufu)
    RelativeLayout rlMomBushufu;
    @BindView(R.id.tv_mom_bushufu)
    TextView tvMomBushufu;
    @BindView(R.id.rl_mom_corset)
    RelativeLayout rlMomCorset;
    @BindView(R.id.tv_mom_corset)
    TextView tvMomCorset;
    @BindView(R.id.rl_mom_eba)
    RelativeLayout rlMomEBa;
    @BindView(R.id.tv_mom_eba)
    TextView tvMomEBa;
    @BindView(R.id.rl_mom_medicine)
    RelativeLayout rlMomMedicine;
    @BindView(R.id.tv_mom_medicine)
    TextView tvMomMedicine;
    @BindView(R.id.rl_mom_partum)
    RelativeLayout rlMompartum;
    @BindView(R.id.tv_mom_partum)
    TextView tvMompartum;
    /**
     * Type "011" reveals this block and the image container below it; hideAllViews hides this
     * block and its row together.
     */
    @BindView(R.id.ll_mom_parum)
    LinearLayout llMompartum;
    @BindView(R.id.ll_mom_parum_image)
    LinearLayout llMompartumImage;
    @BindView(R.id.rl_mom_heat)
    RelativeLayout rlMomHeat;
    @BindView(R.id.tv_mom_heat)
    TextView tvMomHeat;
    @BindView(R.id.ll_baby_dabian_images)
    LinearLayout llBabyDabianImages;
    @BindView(R.id.rl_baby_dabian)
    RelativeLayout rlBabyDabian;
    @BindView(R.id.tv_baby_dabian)
    TextView tvBabydabian;
    @BindView(R.id.rl_baby_xiaobian)
    RelativeLayout rlBabyXiaobian;
    @BindView(R.id.tv_baby_xiaobian_content)
    TextView tvBabyxiaobianContent;
    @BindView(R.id.rl_baby_baobaotiwen)
    RelativeLayout rlBabyTiwen;
    @BindView(R.id.rl_baby_naijuxiaodu)
    RelativeLayout rlBabyNaijuxiaodu;
    @BindView(R.id.rl_baby_shuimian)
    RelativeLayout rlBabyshuimian;
    @BindView(R.id.rl_baby_yinshui)
    RelativeLayout rlBabyyinshui;
    @BindView(R.id.rl_baby_xizao)
    RelativeLayout rlBabyxizao;
    @BindView(R.id.rl_baby_peifangnai)
    RelativeLayout rlBabypeifangnai;
    @BindView(R.id.rl_baby_bushufu)
    RelativeLayout rlBabybushufu;
    @BindView(R.id.rl_baby_yongyao)
    RelativeLayout rlBabyyongyao;
    @BindView(R.id.rl_baby_zaojiao)
    RelativeLayout rlBabyzaojiao;
    @BindView(R.id.ll_zaojiao)
    LinearLayout llzaojiao;
    @BindView(R.id.ll_zaojiao_image)
    LinearLayout llzaojiaoImage;
    @BindView(R.id.rl_baby_huangdan)
    RelativeLayout rlBabyhuangdan;
    @BindView(R.id.rl_baby_qidaihuli)
    RelativeLayout rlBabyqidaihuli;
    @BindView(R.id.rl_weak_qiangyangshui)
    RelativeLayout rlWeakqiangyangshui;
    @BindView(R.id.ll_qiangyangshui)
    LinearLayout llQingYangshui;
    @BindView(R.id.rl_weak_tizhong)
    RelativeLayout rlWeaktizhong;
    @BindView(R.id.rl_weak_shengao)
    RelativeLayout rlWeakshengao;
    @BindView(R.id.rl_weak_touwei)
    RelativeLayout rlWeaktouwei;
    @BindView(R.id.rl_weak_yufangzhen)
    RelativeLayout rlWeakyufangzhen;
    @BindView(R.id.rl_weak_mamabingshi)
    RelativeLayout rlWeakmamabingshi;
    @BindView(R.id.rl_weak_shanhouhuifu)
    RelativeLayout rlWeakchanhouhuifu;
    @BindView(R.id.rl_weak_mayufahan)
    RelativeLayout rlWeakmayufahan;
    @BindView(R.id.ll_mom_eat)
    LinearLayout llMomEat;
    @BindView(R.id.ll_mom_eat_images)
    LinearLayout llMomEatImages;
    @BindView(R.id.ll_mom_breast)
    LinearLayout llMomBreast;
    @BindView(R.id.ll_mom_breast_images)
    LinearLayout llMomBreastImages;
    @BindView(R.id.ll_mom_medicine)
    LinearLayout llMomMedicine;
    @BindView(R.id.ll_mom_milk)
    LinearLayout llMomMilk;
    @BindView(R.id.ll_mom_wound)
    LinearLayout llMomWound;
    @BindView(R.id.ll_mom_wound_image)
    LinearLayout llMomWoundImages;
    @BindView(R.id.ll_mom_eba)
    LinearLayout llMomEba;
    @BindView(R.id.ll_mom_eba_images)
    LinearLayout llMomEbaImages;
    @BindView(R.id.ll_baby_dabian)
    LinearLayout llBabyDabian;
    @BindView(R.id.tv_baby_dabian_content)
    TextView tvBabydabianContent;
    @BindView(R.id.ll_baby_xiaobian)
    LinearLayout llBabyxiaobian;
    @BindView(R.id.ll_baby_xiaobian_image)
    LinearLayout llBabyxiaobianImages;
    @BindView(R.id.ll_baby_qidaihuli)
    LinearLayout llBabyqidai;
    @BindView(R.id.ll_baby_qidaihuli_image)
    LinearLayout llBabyqidaiImages;
    @BindView(R.id.ll_baby_shuimian)
    LinearLayout llBabyshuimian;
    /**
     * Type "106" puts the content in this field and the remark in the one below it, like the pair
     * used by "004".
     */
    @BindView(R.id.tv_baby_shuimian_time)
    TextView tvBabyShuimian;
    @BindView(R.id.tv_baby_shuimian_times)
    TextView tvBabyShuimianContent;

    @BindView(R.id.ll_baby_peifangnai)
    LinearLayout llBabypeifangnai;
    @BindView(R.id.tv_baby_peifangnai)
    TextView tvBabyPeifangnai;

    @BindView(R.id.ll_baby_bushufu)
    LinearLayout llBabybushufu;
    @BindView(R.id.tv_baby_bushufu)
    TextView tvBabyBushufu;

    @BindView(R.id.ll_baby_huangdan)
    LinearLayout llBabyhuangdan;
    @BindView(R.id.tv_baby_huangdan)
    TextView tvBabyHuangdan;
    /**
     * Unlike the other TextViews, this flag label has its own visibility toggle: hideAllViews
     * hides it and type "113" shows it again.
     */
    @BindView(R.id.tv_baby_huangdan_if)
    TextView tvHuangdan;
    @BindView(R.id.ll_baby_huangdan_image)
    LinearLayout llBabyhuangdanImages;


    @BindView(R.id.ll_baby_yongyao)
    LinearLayout llBabyyongyao;
    @BindView(R.id.tv_baby_yongyao)
    TextView tvBabyyongyao;

    @BindView(R.id.ll_qiangyangshui_images)
    LinearLayout llqingyangshuiImage;
    @BindView(R.id.tv_weak_qiangyangshui)
    TextView tvWeakqiangyangshui;

    @BindView(R.id.tv_weak_tizhong)
    TextView tvWeaktizhong;

    @BindView(R.id.tv_weak_shengao)
    TextView tvWeakshengao;

    @BindView(R.id.tv_weak_touwei)
    TextView tvWeaktouwei;

    @BindView(R.id.ll_weak_yufangzhen)
    LinearLayout llWeakyufangzhen;
    @BindView(R.id.tv_weak_yufangzhen_content)
    TextView tvWeakyufangzhen;

    @BindView(R.id.ll_weak_mamabingshi)
    LinearLayout llWeakmamabinghshi;
    @BindView(R.id.tv_weak_mamabingshi_content)
    TextView tvWeakmamabingshi;
    @BindView(R.id.ll_weak_chanhouhuifu)
    LinearLayout llWeakchanhouhuifu;
    @BindView(R.id.tv_weak_shanhouhuifu_content)
    TextView tvWeakchanhouhuifu;
    @BindView(R.id.ll_weak_mayufahan)
    LinearLayout llWeakmanyuefahan;
    @BindView(R.id.tv_weak_mayufaha_content)
    TextView tvWeakmanyuefahan;
    @BindView(R.id.tv_baby_naijuxiaodu)
    TextView tvBabynaijuxiaodu;
    @BindView(R.id.tv_baby_zaojiao)
    TextView tvBabyzaojiao;
    @BindView(R.id.tv_baby_xiaobian)
    TextView tvBabyxiaobian;
    @BindView(R.id.tv_baby_xizao)
    TextView tvBabyXizao;
    @BindView(R.id.tv_baby_yinshui)
    TextView tvBabyYinshui;
    @BindView(R.id.tv_baby_qidaihuli)
    TextView tvBabyqidaihuli;
    @BindView(R.id.tv_baby_qidaihuli_content)
    TextView tvBabyqidaihuliContent;

    @BindView(R.id.tv_baby_baobaotiwen)
    TextView tvBabyTiwen;

    /**
     * Only registers the calendar listener, so no records load until a date is picked or a hotel
     * entry is chosen from the popup.
     */
    @Override
    protected void initView(View view) {

        calendarView.setOnDateSelectedListener((calendar, b) -> {
            int year = calendar.getYear();
            int month = calendar.getMonth();
            int day = calendar.getDay();
            // The %d fields add no zero padding, so the heading and the request date use the
            // numbers exactly as the calendar returns them.
            tvTime.setText(String.format("%d年%d月%d日", year, month, day));
            // With month 3 and day 5 the request date ends in "-3-5". getCustomerInfo returns at
            // once if no customer has been chosen yet, so an early pick only updates the heading.
            getCustomerInfo(String.format(Locale.CHINA,"%d-%d-%d",year,month,day));
        });
    }

    /**
     * Left empty; loading is driven by the calendar listener and the customer pickers rather than
     * by lifecycle callbacks.
     */
    @Override
    protected void initData() throws NullPointerException {
    }

    /**
     * Runs on the response of getCustomerInfo, after hideAllViews, so it only has to reveal rows.
     * A null list returns with every row still hidden. An empty list sets the three headings to
     * the bare suffix and reveals nothing.
     */
    private void doShowDatas(List<YuesaoRecordInfo> datas) {
        if (datas == null || datas.size() < 0) {
            return;
        }
        // Stays empty when the list is empty or the first record has no babysitter, so the
        // headings then show only the suffix.
        String name = "";

        if (datas != null && datas.size() > 0) {
            // Only the first record's babysitter is read; any other records' babysitters do not
            // affect the headings.
            YuesaoRecordInfo.BabysitterBean babysitterBean = datas.get(0).getBabysitter();
            if (babysitterBean != null) {
                name = babysitterBean.getName();
            }
        }
        tvWho.setText(String.format("%s记录", name));
        tvWhoBaby.setText(String.format("%s记录", name));
        tvWhoWeak.setText(String.format("%s记录", name));

        // Each record can only turn rows on. If two records share a type, the later one overwrites
        // the text and the long-press listener, so the last one in list order wins. A type code
        // with no matching case falls through the switch and changes nothing.
        for (YuesaoRecordInfo info : datas) {
            // Type must be non-null, since a switch on a null String throws NullPointerException.
            String type = info.getType();
            // Each lambda below captures the remark of its own record, so a long press shows the
            // remark that belongs to that row even though the loop reuses this name.
            String remark = info.getRemark();
            YuesaoRecordInfo.DetailsBean detailsBean = info.getDetails();
            //图片的URL
            List<String> imageUrls = info.getPicUrls();
            //1表示正常
            String isNomal = detailsBean.getIfNormal();

            switch (type) {
                // Types starting with "0" fill the first section. The content gets a unit suffix,
                // so content "120/80" is shown as "120/80mmHg".
                case "001":
                    rlMomBloddPress.setVisibility(View.VISIBLE);
                    // showRemarkDialog returns true, which tells the long-click listener the press
                    // was handled.
                    rlMomBloddPress.setOnLongClickListener(v -> showRemarkDialog(remark));
                    tvMomBloodPress.setText(String.format("%smmHg", detailsBean.getContent()));

                    break;
                case "002":
                    // Like "001", this shows the raw content text with a fixed unit suffix
                    // appended through the format string.
                    tvMomBloodSugar.setText(String.format("%s毫摩尔/升", detailsBean.getContent()));
                    rlMomBloddSugar.setVisibility(View.VISIBLE);
                    rlMomBloddSugar.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "003":
                    tvMomEat.setText(detailsBean.getContent());
                    rlMomEat.setVisibility(View.VISIBLE);
                    llMomEat.setVisibility(View.VISIBLE);
                    rlMomEat.setOnLongClickListener(v -> showRemarkDialog(remark));
                    // showImages clears the container before adding, so loading the same day twice
                    // does not stack duplicate thumbnails.
                    showImages(llMomEatImages, imageUrls);
                    break;
                case "004":
                    tvMomMilkTimes.setText(detailsBean.getContent());
                    // The remark is shown inline here and also in the long-press dialog for this
                    // row.
                    tvMomMilkQuil.setText(remark);
                    rlMomMilk.setVisibility(View.VISIBLE);
                    llMomMilk.setVisibility(View.VISIBLE);
                    rlMomMilk.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "005":
                    // The content is shown with a degree-Celsius suffix, so content "36.8" becomes
                    // "36.8℃".
                    tvMomHeat.setText(String.format("%s℃", detailsBean.getContent()));
                    rlMomHeat.setVisibility(View.VISIBLE);
                    rlMomHeat.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "006":
                    tvMomBreastContent.setText(detailsBean.getContent());
                    rlMomBreast.setVisibility(View.VISIBLE);
                    rlMomBreast.setOnLongClickListener(v -> showRemarkDialog(remark));
                    llMomBreast.setVisibility(View.VISIBLE);
                    showImages(llMomBreastImages, imageUrls);
                    break;
                case "007":
                    tvMomEBa.setText(detailsBean.getContent());
                    rlMomEBa.setVisibility(View.VISIBLE);
                    llMomEba.setVisibility(View.VISIBLE);
                    showImages(llMomEbaImages, imageUrls);
                    rlMomEBa.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "008": //是否不适
                    // This type ignores the content and shows only a label chosen from the flag.
                    tvMomBushufu.setText("1".equals(isNomal) ? "是" : "否");
                    rlMomBushufu.setVisibility(View.VISIBLE);
                    rlMomBushufu.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "009": // 是否服药
                    tvMomMedicine.setText(detailsBean.getContent());
                    rlMomMedicine.setVisibility(View.VISIBLE);
                    llMomMedicine.setVisibility(View.VISIBLE);
                    rlMomMedicine.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "010": // 伤口正常 图片
                    // Shows both the flag label and the free-text content, and adds thumbnails to
                    // the wound image block.
                    tvMomWound.setText("1".equals(isNomal)? "正常":"不正常");
                    tvMomWoundContent.setText(detailsBean.getContent());
                    llMomWound.setVisibility(View.VISIBLE);
                    showImages(llMomWoundImages, imageUrls);
                    rlMomWound.setVisibility(View.VISIBLE);
                    rlMomWound.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "011":
                    // The label depends only on the flag, while the images come from the record's
                    // picture list.
                    tvMompartum.setText("1".equals(isNomal) ? "是":"否");
                    llMompartum.setVisibility(View.VISIBLE);
                    showImages(llMompartumImage, imageUrls);
                    rlMompartum.setVisibility(View.VISIBLE);
                    rlMompartum.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "012":
                    tvMomCorset.setText("1".equals(isNomal) ? "是" : "否");
                    rlMomCorset.setVisibility(View.VISIBLE);
                    rlMomCorset.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                // Types starting with "1" fill the second section, whose heading is tvWhoBaby.
                case "101": // baby相关的记录
                    llBabyDabian.setVisibility(View.VISIBLE);
                    rlBabyDabian.setVisibility(View.VISIBLE);
                    rlBabyDabian.setOnLongClickListener(v -> showRemarkDialog(remark));
                    // Same pattern as "010": a flag label, content text and thumbnails.
                    tvBabydabian.setText("1".equals(isNomal) ? "正常" : "不正常");
                    tvBabydabianContent.setText(detailsBean.getContent());
                    showImages(llBabyDabianImages, imageUrls);
                    break;
                case "102":
                    llBabyxiaobian.setVisibility(View.VISIBLE);
                    tvBabyxiaobian.setText("1".equals(isNomal) ? "正常" : "不正常");
                    tvBabyxiaobianContent.setText(detailsBean.getContent());
                    showImages(llBabyxiaobianImages, imageUrls);
                    rlBabyXiaobian.setVisibility(View.VISIBLE);
                    rlBabyXiaobian.setOnLongClickListener(v -> showRemarkDialog(remark));

                    break;
                case "103":
                    tvBabynaijuxiaodu.setText(detailsBean.getContent());
                    rlBabyNaijuxiaodu.setVisibility(View.VISIBLE);
                    rlBabyNaijuxiaodu.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "104":
                    llBabyqidai.setVisibility(View.VISIBLE);
                    tvBabyqidaihuli.setText("1".equals(isNomal) ? "正常" : "不正常");
                    tvBabyqidaihuliContent.setText(detailsBean.getContent());
                    showImages(llBabyqidaiImages, imageUrls);
                    rlBabyqidaihuli.setVisibility(View.VISIBLE);
                    rlBabyqidaihuli.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "105":
                    // The content is shown as it arrives, with no unit suffix added.
                    tvBabyTiwen.setText(detailsBean.getContent());
                    rlBabyTiwen.setVisibility(View.VISIBLE);
                    rlBabyTiwen.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "106":
                    llBabyshuimian.setVisibility(View.VISIBLE);
                    tvBabyShuimian.setText(detailsBean.getContent());
                    // The remark goes into a second TextView, as with "004".
                    tvBabyShuimianContent.setText(remark);
                    rlBabyshuimian.setVisibility(View.VISIBLE);
                    rlBabyshuimian.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "107":
                    tvBabyYinshui.setText(detailsBean.getContent());
                    rlBabyyinshui.setVisibility(View.VISIBLE);
                    rlBabyyinshui.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "108":
                    // The label comes only from the flag; the content is not shown.
                    tvBabyXizao.setText("1".equals(isNomal) ? "是" : "否");
                    rlBabyxizao.setVisibility(View.VISIBLE);
                    rlBabyxizao.setOnLongClickListener(v -> showRemarkDialog(remark));
                    // 洗澡
                    break;
                case "109":
                    llBabypeifangnai.setVisibility(View.VISIBLE);
                    tvBabyPeifangnai.setText(detailsBean.getContent());
                    rlBabypeifangnai.setVisibility(View.VISIBLE);
                    rlBabypeifangnai.setOnLongClickListener(v -> showRemarkDialog(remark));
                    // 配方奶
                    break;
                case "110":
                    llBabybushufu.setVisibility(View.VISIBLE);
                    // Unlike "008" in the first section, this row shows the content text and never
                    // reads the flag.
                    tvBabyBushufu.setText(detailsBean.getContent());
                    rlBabybushufu.setVisibility(View.VISIBLE);
                    rlBabybushufu.setOnLongClickListener(v -> showRemarkDialog(remark));
                    // 是否不适
                    break;
                case "111":
                    llBabyyongyao.setVisibility(View.VISIBLE);
                    tvBabyyongyao.setText(detailsBean.getContent());
                    rlBabyyongyao.setVisibility(View.VISIBLE);
                    rlBabyyongyao.setOnLongClickListener(v -> showRemarkDialog(remark));
                    // 是否用药
                    break;
                case "112":
                    // The flag picks the label, and the image list fills the block revealed on the
                    // next line.
                    tvBabyzaojiao.setText("1".equals(isNomal) ? "是" : "否");
                    llzaojiao.setVisibility(View.VISIBLE);
                    showImages(llzaojiaoImage, imageUrls);
                    rlBabyzaojiao.setVisibility(View.VISIBLE);
                    rlBabyzaojiao.setOnLongClickListener(v -> showRemarkDialog(remark));
                    // 是否早教
                    break;
                case "113":
                    llBabyhuangdan.setVisibility(View.VISIBLE);
                    tvBabyHuangdan.setText(detailsBean.getContent());
                    tvHuangdan.setText("1".equals(isNomal) ? "正常" : "不正常");
                    // Needed because hideAllViews hides this label separately; without it the flag
                    // text would stay hidden after any earlier load.
                    tvHuangdan.setVisibility(View.VISIBLE);
                    showImages(llBabyhuangdanImages, imageUrls);
                    rlBabyhuangdan.setVisibility(View.VISIBLE);
                    rlBabyhuangdan.setOnLongClickListener(v -> showRemarkDialog(remark));
                    // 黄疸
                    break;
                // Types starting with "2" fill the third section, whose heading is tvWhoWeak.
                case "201":
                    llQingYangshui.setVisibility(View.VISIBLE);
                    rlWeakqiangyangshui.setVisibility(View.VISIBLE);
                    // Only this third-section type uses the flag and an image list; types "202" to
                    // "208" show content text only.
                    tvWeakqiangyangshui.setText("1".equals(isNomal) ? "是" : "否");
                    rlWeakqiangyangshui.setOnLongClickListener(v -> showRemarkDialog(remark));
                    showImages(llqingyangshuiImage, imageUrls);
                    break;
                case "202":
                    rlWeaktizhong.setVisibility(View.VISIBLE);
                    tvWeaktizhong.setText(detailsBean.getContent());
                    rlWeaktizhong.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "203":
                    rlWeakshengao.setVisibility(View.VISIBLE);
                    tvWeakshengao.setText(detailsBean.getContent());
                    rlWeakshengao.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "204":
                    rlWeaktouwei.setVisibility(View.VISIBLE);
                    tvWeaktouwei.setText(detailsBean.getContent());
                    rlWeaktouwei.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "205":
                    // Types "205" to "208" each reveal both a detail block and its row, and both
                    // are hidden again in hideAllViews.
                    llWeakyufangzhen.setVisibility(View.VISIBLE);
                    rlWeakyufangzhen.setVisibility(View.VISIBLE);
                    tvWeakyufangzhen.setText(detailsBean.getContent());
                    rlWeakyufangzhen.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "206":
                    llWeakmamabinghshi.setVisibility(View.VISIBLE);
                    rlWeakmamabingshi.setVisibility(View.VISIBLE);
                    tvWeakmamabingshi.setText(detailsBean.getContent());
                    rlWeakmamabingshi.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "207":
                    llWeakchanhouhuifu.setVisibility(View.VISIBLE);
                    rlWeakchanhouhuifu.setVisibility(View.VISIBLE);
                    tvWeakchanhouhuifu.setText(detailsBean.getContent());
                    rlWeakchanhouhuifu.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;
                case "208":
                    llWeakmanyuefahan.setVisibility(View.VISIBLE);
                    rlWeakmayufahan.setVisibility(View.VISIBLE);
                    tvWeakmanyuefahan.setText(detailsBean.getContent());
                    rlWeakmayufahan.setOnLongClickListener(v -> showRemarkDialog(remark));
                    break;

            }
        }
    }

    /**
     * Replaces the container's children with one 80dp square ImageView per URL, each with a 10dp
     * right margin, so three URLs take (80 + 10) × 3 = 270dp of width. ConvertUtils turns dp into
     * pixels for the current screen. An empty list leaves the container empty, but the list itself
     * must be non-null for the loop.
     */
    private void showImages(LinearLayout imageLayout, List<String> imageUrls) {
        imageLayout.removeAllViews();
        for (String url : imageUrls) {
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ConvertUtils.dp2px(80), ConvertUtils.dp2px(80));
            layoutParams.rightMargin = ConvertUtils.dp2px(10);
            imageView.setLayoutParams(layoutParams);
            // ImageLoader fills each view after it has been added, so thumbnails can appear after
            // the row is already shown.
            ImageLoader.getInstance().load(url).into(imageView);
            imageLayout.addView(imageView);
        }
    }

    /**
     * Used as the body of every row's long-click listener. It returns true so the press counts as
     * handled. A null or empty remark is replaced by fixed placeholder text, so the dialog always
     * has a message.
     */
    private boolean showRemarkDialog(String remark) {
        if (TextUtils.isEmpty(remark)) {
            remark = "当前无备注信息";
        }
        new AlertDialog.Builder(mContext)
                .setTitle("备注信息")
                .setPositiveButton("确认", (dialog, which) -> {
                })
                .setMessage(remark)
                .create().show();
        return true;
    }


    /**
     * Left empty; this fragment loads nothing when it first becomes visible.
     */
    @Override
    protected void lazyInitDatas() {

    }

    /**
     * The stored babysitter id picks the source list. When it is empty or null, the hotel list is
     * fetched by user id. Otherwise that babysitter's customers are listed. getLoginData must
     * return a non-null object here and in showCustomList.
     */
    @OnClick(R.id.tv_baby_select)
    public void select(View view) {
        if (TextUtils.isEmpty(SpManager.getLoginData().getSelectRoleBabysitterId())) {
            showHotel(view);
        } else {
            showCustomList(view);
        }
    }

    /**
     * Inflates the shared list popup, blanks its title, shows it at once and then fetches the
     * hotel entries. The list stays empty until the response arrives or if the request fails.
     */
    private void showHotel(View view) {

        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_custom_list, null);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        tvTitle.setText("");
        // The popup height is half the screen height in pixels, so a 1920px-tall screen gives a
        // 960px popup.
        CustomPopWindow customPopWindow = PopwindowHelper.showPopwindow(mContext, rootView, view, ScreenUtils.getScreenHeight() / 2);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_custom_list);
        BaseQuickAdapter adapter = new BaseQuickAdapter<CustomerHotel, BaseViewHolder>(R.layout.item_custom_list) {
            @Override
            protected void convert(BaseViewHolder helper, CustomerHotel item) {
                CircleImageView imageView = helper.getView(R.id.profile);
                // The first picture URL, when there is one, becomes the row's round image.
                if (item.getMaternityHotels().getPicUrls() != null && item.getMaternityHotels().getPicUrls().size() > 0) {
                    ImageLoader.getInstance().load(item.getMaternityHotels().getPicUrls().get(0)).into(imageView);
                }
                helper.setText(R.id.username, item.getMaternityHotels().getName());
            }
        };
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        recyclerView.addItemDecoration(divider);


        // A 200 code replaces the adapter data. Codes listed in BaseResponse.errorCode() open the
        // login screen, and any other code leaves the list empty with no message.
        YuesaoApi.getCustomerHotel(SpManager.getUserId()).subscribe(customerHotelBaseResponse -> {
            int returnCode = customerHotelBaseResponse.returnCode;
            if (returnCode == 200) {
                adapter.setNewData(customerHotelBaseResponse.returnData);
            } else {
                if (BaseResponse.errorCode().contains(returnCode)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        }, throwable -> {
            // A failed request also closes any loading dialog and shows a network-error toast.
            PromptManager.closeLoadingDialog();
            ToastUtils.showLong("网络异常");
        });

        rootView.findViewById(R.id.tv_close).setOnClickListener(v1 -> {
            customPopWindow.dissmiss(); //关闭popwindow对象
        });
        // Picking a hotel entry stores that entry's id as the customer id and loads today's
        // records at once. The date is zero-padded here by the yyyy-MM-dd pattern, while calendar
        // picks are not.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            // The adapter is declared with a raw type, so the item has to be cast back to
            // CustomerHotel.
            customId = ((CustomerHotel) adapter.getData().get(position)).getId();
            String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            getCustomerInfo(date);
            customPopWindow.dissmiss();
        });
    }

    /**
     * Same popup and adapter setup as showHotel, but the title keeps the layout's text and the
     * rows are customers of the stored babysitter id, each with a room label.
     */
    private void showCustomList(View view) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_custom_list, null);
        CustomPopWindow customPopWindow = PopwindowHelper.showPopwindow(mContext, rootView, view, ScreenUtils.getScreenHeight() / 2);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_custom_list);
        BaseQuickAdapter adapter = new BaseQuickAdapter<YueSaoCustomer, BaseViewHolder>(R.layout.item_custom_list) {
            @Override
            protected void convert(BaseViewHolder helper, YueSaoCustomer item) {
                CircleImageView imageView = helper.getView(R.id.profile);
                if (item.getAccount().getAvatarPicUrls() != null && item.getAccount().getAvatarPicUrls().size() > 0) {
                    ImageLoader.getInstance().load(item.getAccount().getAvatarPicUrls().get(0)).into(imageView);
                } else {
                    // Clearing the drawable stops a recycled row from keeping the avatar of the
                    // customer it showed before.
                    imageView.setImageDrawable(null);
                }
                helper.setText(R.id.username, item.getName());
                TextView tvRoom = helper.getView(R.id.room);
                String room = item.getRoomNumber();
                // An empty or null room number hides the label. Otherwise the number is shown with
                // a fixed suffix.
                if (TextUtils.isEmpty(room)) {
                    tvRoom.setVisibility(View.GONE);
                } else {
                    tvRoom.setVisibility(View.VISIBLE);
                    tvRoom.setText(String.format("%s房间", room));
                }
            }
        };
        recyclerView.setAdapter(adapter);
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider));
        recyclerView.addItemDecoration(divider);
        YuesaoApi.getYuesaoCustomerList(SpManager.getLoginData().getSelectRoleBabysitterId()).subscribe(customerBaseResponse -> {
            int returnCode = customerBaseResponse.returnCode;
            if (returnCode == 200) {
                adapter.setNewData(customerBaseResponse.returnData);
            } else {
                if (BaseResponse.errorCode().contains(returnCode)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        }, throwable -> {
            PromptManager.closeLoadingDialog();
            ToastUtils.showLong("网络异常");
        });

        rootView.findViewById(R.id.tv_close).setOnClickListener(v1 -> {
            customPopWindow.dissmiss(); //关闭popwindow对象
        });
        // Picking a customer only stores the id and closes the popup; records load on the next
        // calendar date pick.
        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            customId = ((YueSaoCustomer) adapter.getData().get(position)).getId();
            customPopWindow.dissmiss();
        });
    }

    /**
     * The only state shared between the pickers and getCustomerInfo. It stays empty until an entry
     * is picked, and while it is empty no request is made.
     */
    private String customId = "";

    /**
     * Sends the current customer id and the given date to YuesaoApi.recordInfo, and on success
     * hands the list to doShowDatas. The date string from either caller gets a midnight time
     * suffix.
     */
    private void getCustomerInfo(String date) {
        if (TextUtils.isEmpty(customId)) {
            TextUtils.isEmpty(SpManager.getLoginData().getSelectRoleBabysitterId());
            return;
        }
        // Hiding before the request means rows from the previous customer or day disappear even
        // when the request fails or returns a non-200 code.
        hideAllViews();
        Map<String, String> map = new HashMap<>();
        map.put("customerId", customId);
        // A hotel-path date "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00", and a calendar pick ending
        // "-3-5" becomes "...-3-5 00:00:00".
        map.put("currentDate", String.format("%s 00:00:00", date));
        YuesaoApi.recordInfo(map).subscribe(yuesaoRecordInfoBaseResponse -> {
            int returnCode = yuesaoRecordInfoBaseResponse.returnCode;
            // Only 200 counts as success. Codes listed in BaseResponse.errorCode() send the user
            // to login, and any other code leaves the rows hidden with no message. A failed request
            // shows a network-error toast.
            if (returnCode == 200) {
                doShowDatas(yuesaoRecordInfoBaseResponse.returnData);
            } else {
                if (BaseResponse.errorCode().contains(returnCode)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }
        }, throwable -> ToastUtils.showLong("网络异常"));
    }

    /**
     * Sets every row container and detail block to GONE, plus the separate jaundice flag label.
     * Text and image children are left in place; they are overwritten when a record of the same
     * type is shown again.
     */
    private void hideAllViews() {
        rlMomWound.setVisibility(View.GONE);
        rlMomBloddPress.setVisibility(View.GONE);
        rlMomBloddSugar.setVisibility(View.GONE);
        rlMomEat.setVisibility(View.GONE);
        rlMomMilk.setVisibility(View.GONE);
        rlMomBreast.setVisibility(View.GONE);
        rlMomBushufu.setVisibility(View.GONE);
        rlMomEBa.setVisibility(View.GONE);
        rlMomCorset.setVisibility(View.GONE);
        rlMomMedicine.setVisibility(View.GONE);
        rlMompartum.setVisibility(View.GONE);
        llMompartum.setVisibility(View.GONE);
        rlMomHeat.setVisibility(View.GONE);
        rlBabyDabian.setVisibility(View.GONE);
        rlBabyXiaobian.setVisibility(View.GONE);
        rlBabyNaijuxiaodu.setVisibility(View.GONE);
        rlBabyTiwen.setVisibility(View.GONE);
        rlBabyshuimian.setVisibility(View.GONE);
        rlBabyyinshui.setVisibility(View.GONE);
        rlBabyxizao.setVisibility(View.GONE);
        rlBabypeifangnai.setVisibility(View.GONE);
        rlBabybushufu.setVisibility(View.GONE);
        rlBabyyongyao.setVisibility(View.GONE);
        rlBabyzaojiao.setVisibility(View.GONE);
        llzaojiao.setVisibility(View.GONE);
        rlBabyhuangdan.setVisibility(View.GONE);
        rlBabyqidaihuli.setVisibility(View.GONE);
        rlWeakqiangyangshui.setVisibility(View.GONE);
        llQingYangshui.setVisibility(View.GONE);
        rlWeaktizhong.setVisibility(View.GONE);
        rlWeakshengao.setVisibility(View.GONE);
        rlWeaktouwei.setVisibility(View.GONE);
        rlWeakyufangzhen.setVisibility(View.GONE);
        rlWeakmamabingshi.setVisibility(View.GONE);
        rlWeakchanhouhuifu.setVisibility(View.GONE);
        rlWeakmayufahan.setVisibility(View.GONE);
        llMomEat.setVisibility(View.GONE);
        llMomBreast.setVisibility(View.GONE);
        llMomMedicine.setVisibility(View.GONE);
        llMomMilk.setVisibility(View.GONE);
        llMomWound.setVisibility(View.GONE);
        llMomEba.setVisibility(View.GONE);
        llBabyDabian.setVisibility(View.GONE);
        llBabyxiaobian.setVisibility(View.GONE);
        llBabyqidai.setVisibility(View.GONE);
        llBabyshuimian.setVisibility(View.GONE);
        llBabypeifangnai.setVisibility(View.GONE);
        llBabybushufu.setVisibility(View.GONE);
        llBabyyongyao.setVisibility(View.GONE);
        llBabyhuangdan.setVisibility(View.GONE);
        tvHuangdan.setVisibility(View.GONE);
        llWeakyufangzhen.setVisibility(View.GONE);
        llWeakmamabinghshi.setVisibility(View.GONE);
        llWeakchanhouhuifu.setVisibility(View.GONE);
        llWeakmanyuefahan.setVisibility(View.GONE);

    }


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_confinement_nurse;
    }

    /**
     * Left empty; the fragment uses no presenter and calls YuesaoApi directly.
     */
    @Override
    public void setPresenter(Object presenter) {

    }


}
