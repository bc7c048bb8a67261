/*
 * Shows the detail screen for one record picked by id: the id travels from newInstance through the
 * arguments bundle into initView, initData hands it to the presenter, and the presenter's result
 * arrives in doShowData. doShowData fills every section in one pass: profile, price, credential
 * grid, work-photo strip, star scores, rating list and schedule pie charts. The bean it receives
 * is kept in mData, and the booking button does nothing until that field is set. The remaining
 * click handlers open the dialer or other screens and pass along the same id.
 */
package com.ralvalix.ssmuying.module.yuesao.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easy.module.easybase.image.ImageLoader;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.ralvalix.ssmuying.R;
import com.ralvalix.ssmuying.api.yuesao.YuesaoApi;
import com.ralvalix.ssmuying.bean.BaseResponse;
import com.ralvalix.ssmuying.bean.yuesao.Credentials;
import com.ralvalix.ssmuying.bean.yuesao.Star;
import com.ralvalix.ssmuying.bean.yuesao.YuesaoDetailBean;
import com.ralvalix.ssmuying.module.base.BaseFragment;
import com.ralvalix.ssmuying.module.common.adapter.YueSaoCommentAdapter;
import com.ralvalix.ssmuying.module.nav.account.login.LoginActivity;
import com.ralvalix.ssmuying.module.nav.index.model.YuesaoCommentModel;
import com.ralvalix.ssmuying.module.yuesao.YueSaoPaiqiActivity;
import com.ralvalix.ssmuying.utils.SpManager;
import com.ralvalix.ssmuying.utils.recycler.HorLinearSpaceItemDecoration;
import com.ralvalix.ssmuying.utils.recycler.LinearSpaceItemDecoration;
import com.ralvalix.ssmuying.weight.PieChartView;
import com.ralvalix.ssmuying.weight.PromptManager;
import com.ralvalix.ssmuying.weight.imagebrower.ImageBrowseDialogFragment;
import com.ralvalix.ssmuying.weight.imagebrower.ImageInfo;
import com.ralvalix.ssmuying.weight.imagebrower.PhotoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YuesaoDetailFragment extends BaseFragment<IYuesaoDetailContract.Presenter> implements IYuesaoDetailContract.View {
    /**
     * Argument key shared by newInstance, which writes it, and initView, which reads it back.
     */
    public final static String ID = "id";
    /**
     * Stays "" when the fragment was created without arguments; that empty id is then sent to the
     * presenter and to the booking and list screens.
     */
    private String id = "";


    @BindView(R.id.iv_yuesao_profile)
    CircleImageView ivProfile;

    @BindView(R.id.iv_yuesao_name)
    TextView tvName;

    @BindView(R.id.iv_yuesao_level)
    ImageView ivLevel;

    @BindView(R.id.tv_yuesao_age)
    TextView tvAge;

    @BindView(R.id.tv_yuesao_level)
    TextView tvLevel;

    @BindView(R.id.tv_yuesao_price)
    TextView tvPrice;

    @BindView(R.id.tv_yuesao_address)
    TextView tvAddress;

    @BindView(R.id.tv_yuesao_intro)
    TextView tvIntro;

    @BindView(R.id.tv_yuesao_exper)
    TextView tvExper;

    @BindView(R.id.tv_yuesao_family)
    TextView tvFamily;

    @BindView(R.id.tv_yuesao_class)
    TextView tvClass;
    @BindView(R.id.rv_credentials)
    RecyclerView rvCredentials;
    @BindView(R.id.rv_work)
    RecyclerView rvWork;
    @BindView(R.id.rv_star)
    RecyclerView rvstar;
    @BindView(R.id.tv_rate)
    TextView tvrate;
    @BindView(R.id.rb_rate)
    SimpleRatingBar rbrate;
    @BindView(R.id.rv_nav_idnex_comment)
    RecyclerView mRvComment;

    /**
     * Reused on every credential click: it is cleared and refilled from the grid's child views
     * before the image browser opens.
     */
    private ArrayList<ImageInfo> mCredenImageInfo_list = new ArrayList<>();

    @BindView(R.id.ll_comment)
    LinearLayout mllComent;

    /**
     * Null until doShowData runs; accountappointment checks it so a tap before loading finishes
     * sends no request.
     */
    private YuesaoDetailBean mData;
    @BindView(R.id.ll_paiqi)
    LinearLayout llPaiqi;
    @BindView(R.id.hsc_paiqi)
    HorizontalScrollView hscPaiqi;
    @BindView(R.id.rl_paiqi_header)
    RelativeLayout rlPaiqi;

    /**
     * Use this instead of the constructor, so the id survives the fragment being recreated from
     * its arguments.
     */
    public static YuesaoDetailFragment newInstance(String id) {
        Bundle args = new Bundle();
        args.putString(ID, id);
        YuesaoDetailFragment fragment = new YuesaoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_yuesao_detail;
    }

    @Override
    protected String getTitle() {
        return "月嫂详情";
    }

    @Override
    protected void initView(View root) {
        if (getArguments() != null) {
            // Read here rather than in initData so the id is already set when initData asks the
            // presenter to load.
            id = getArguments().getString(ID);
        }
        // Credentials and star scores use two-column grids with 15dp gaps, while work photos
        // scroll horizontally with 10dp gaps.
        rvCredentials.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvCredentials.addItemDecoration(new LinearSpaceItemDecoration(ConvertUtils.dp2px(15)));
        rvstar.setLayoutManager(new GridLayoutManager(mContext, 2));
        rvstar.addItemDecoration(new LinearSpaceItemDecoration(ConvertUtils.dp2px(15)));
        rvWork.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvWork.addItemDecoration(new HorLinearSpaceItemDecoration(ConvertUtils.dp2px(10)));
    }

    @Override
    protected void initData() throws NullPointerException {
        // The loading indicator is closed again at the start of doShowData.
        presenter.doLoadData(id);
        onShowLoading();
    }

    @Override
    public void setPresenter(IYuesaoDetailContract.Presenter presenter) {
        if (presenter == null) {
            this.presenter = new YuesaoDetailPresenter(this);
        }
    }

    @Override
    public void doShowData(YuesaoDetailBean data) {
        // Closing the dialog comes first so it is dismissed even if a later step throws on missing
        // data.
        PromptManager.closeLoadingDialog();

        mData = data;

        List<String> picUrls = data.getPicUrls();
        if (picUrls != null && picUrls.size() > 0) {
            // Only the first picture URL is used as the avatar; with no pictures the view keeps
            // its layout default.
            ImageLoader.getInstance().load(picUrls.get(0)).into(ivProfile);
        }
        tvName.setText(data.getName());
        String price_level_code = data.getRankService();
        // Comparing with the literal first tolerates a null code: "1" and "2" pick their own
        // icons, and any other value, null included, falls to the third icon.
        if ("1".equals(price_level_code)) {
            ivLevel.setImageResource(R.mipmap.list_icon_chujiyuesao);
        } else if ("2".equals(price_level_code)) {
            ivLevel.setImageResource(R.mipmap.list_icon_gaojiyuesao);
        } else {
            ivLevel.setImageResource(R.mipmap.list_icon_jinpaiyuesao);
        }
        tvAge.setText(String.format("%d岁", data.getAge()));
        tvLevel.setText(data.getRankServiceName());

        // Builds a two-part span: the number in large pink text, then the unit in small main-text
        // colour, so for example 8800 followed by its unit renders as one string in two sizes.
        SpannableStringBuilder priceSsb = new SpanUtils()
                .append(String.valueOf(data.getPrice()))
                .setFontSize(ConvertUtils.dp2px(17))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.pink_main))
                .append(data.getPriceUnit())
                .setFontSize(ConvertUtils.dp2px(10))
                .setForegroundColor(ContextCompat.getColor(mContext, R.color.black_text_main))
                .create();
        tvPrice.setText(priceSsb);

        // Both getArea() and getMaternityHotels() are dereferenced without checks, and their names
        // are joined with a single space.
        String areaName = data.getArea().getName();
        String hotelName = data.getMaternityHotels().getName();
        tvAddress.setText(String.format("%s %s", areaName, hotelName));

        tvIntro.setText(data.getIntroduce());
        tvExper.setText(String.format("护理经验  %s", data.getNursingExperience()));
        tvFamily.setText(String.format("服务家庭数  %d个", data.getServiceFamilyNum()));
        tvClass.setText(String.format("培训课时  %d个", data.getTrainCourseHours()));


        int avgScore = data.getEmployerAvgScore();
        // The average is divided by 20 in integer arithmetic, so 90 gives 4 stars and 99 also
        // gives 4; the bar receives the same truncated whole number.
        tvrate.setText(String.format("%d星", avgScore / 20));
        rbrate.setRating(avgScore / 20);

        //资质信息
        List<Credentials> credentialsList = new ArrayList<>();
        // Each credential type adds at most one tile, built from the first URL of its list, in the
        // fixed order ID card, babysitter card, health card, maternal-child card; a type with a
        // null or empty list is skipped.
        List<String> identityCardPicUrls = data.getIdentityCardPicUrls();
        if (identityCardPicUrls != null && identityCardPicUrls.size() > 0) {
            credentialsList.add(new Credentials("身份证", identityCardPicUrls.get(0)));
        }
        List<String> babysitterCardPicUrls = data.getBabysitterCardPicUrls();
        if (babysitterCardPicUrls != null && babysitterCardPicUrls.size() > 0) {
            credentialsList.add(new Credentials("月嫂证", babysitterCardPicUrls.get(0)));
        }
        List<String> healthCardPicUrls = data.getHealthCardPicUrls();
        if (healthCardPicUrls != null && healthCardPicUrls.size() > 0) {
            credentialsList.add(new Credentials("健康证", healthCardPicUrls.get(0)));
        }
        List<String> maternalChildNursingCardPicUrls = data.getMaternalChildNursingCardPicUrls();
        if (maternalChildNursingCardPicUrls != null && maternalChildNursingCardPicUrls.size() > 0) {
            credentialsList.add(new Credentials(" 母婴护理证", maternalChildNursingCardPicUrls.get(0)));
        }

        BaseQuickAdapter credentialsAdapter = new BaseQuickAdapter<Credentials, BaseViewHolder>(R.layout.item_credentials, credentialsList) {
            @Override
            protected void convert(BaseViewHolder helper, Credentials item) {
                PhotoView iv_credentials = helper.getView(R.id.iv_credentials);
                ImageLoader.getInstance().load(item.image).into(iv_credentials);

                helper.setText(R.id.tv_credentials, item.name);

                iv_credentials.disenable();
            }
        };
        rvCredentials.setAdapter(credentialsAdapter);

        // URLs are collected in the same order as credentialsList, so a grid position indexes both
        // lists alike.
        List<String> credentialsImgList = new ArrayList<>();
        for (Credentials credentials : credentialsList) {
            credentialsImgList.add(credentials.image);
        }

        YuesaoDetailFragment fragment = this;
        credentialsAdapter.setOnItemClickListener(((adapter, view, position) -> {
            // Reads the enabled state of the clicked item view; when it is disabled the click is
            // ignored.
            if (view.isEnabled()) {
                mCredenImageInfo_list.clear();
                // Rebuilds the on-screen image info by taking the grid's child at each index, so
                // entry i lines up with credentialsImgList entry i and the browser can animate
                // from the matching tile.
                for (int i = 0; i < credentialsImgList.size(); i++) {
                    ImageInfo imageInfo = ((PhotoView) rvCredentials.getChildAt(i).findViewById(R.id.iv_credentials)).getInfo();
                    mCredenImageInfo_list.add(imageInfo);
                }

                PhotoView iv_credentials = view.findViewById(R.id.iv_credentials);
                // The browser opens on the tapped position, with the full URL list, the tapped
                // view's info and the info list just rebuilt.
                ImageBrowseDialogFragment.newInstance((ArrayList<String>) credentialsImgList, iv_credentials.getInfo(), mCredenImageInfo_list, position)
                        .show(fragment.getFragmentManager(), ImageBrowseDialogFragment.class.getSimpleName());
            }
        }));

        //工作风采
        List<String> workMienPicUrls = data.getWorkMienPicUrls();
        // The URL list from the bean is used directly as the adapter data, and the click handler
        // below reuses it as the browser list.
        BaseQuickAdapter workAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image, workMienPicUrls) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, String s) {

                PhotoView iv_work = baseViewHolder.getView(R.id.iv);
                ImageLoader.getInstance().load(s).into(iv_work);
                iv_work.setOnClickListener(view -> {
                    // Unlike the credential grid, an empty info list is passed here, and the start
                    // index comes from getAdapterPosition at click time.
                    ImageBrowseDialogFragment.newInstance((ArrayList<String>) workMienPicUrls, iv_work.getInfo(), new ArrayList<>(), baseViewHolder.getAdapterPosition())
                            .show(fragment.getFragmentManager(), ImageBrowseDialogFragment.class.getSimpleName());
                });

            }
        };
        rvWork.setAdapter(workAdapter);

        //五分制评分
        List<Star> starList = new ArrayList<>();
        // The score rows are fixed in code with 5 each rather than taken from the bean; the %d
        // format and the bar both show that integer.
        starList.add(new Star("宝宝早教", 5));
        starList.add(new Star("语言能力", 5));
        starList.add(new Star("宝宝早教", 5));
        starList.add(new Star("膳食能力", 5));
        starList.add(new Star("沟通技巧", 5));
        rvstar.setAdapter(new BaseQuickAdapter<Star, BaseViewHolder>(R.layout.item_star, starList) {
            @Override
            protected void convert(BaseViewHolder helper, Star item) {
                helper.setText(R.id.tv_star_name, item.name)
                        .setText(R.id.tv_star_score, String.format("%d分", item.star));

                SimpleRatingBar starView = helper.getView(R.id.rb_star_score);
                starView.setRating(item.star);
            }
        });


        List<YuesaoDetailBean.AccountRatingListBean> accountRatingList = data.getAccountRatingList();
        // The comment block is made visible only when ratings exist; otherwise its visibility is
        // left as the layout sets it.
        if (accountRatingList != null && accountRatingList.size() > 0) {
            mllComent.setVisibility(View.VISIBLE);
            List<YuesaoCommentModel> data_list = new ArrayList<>();
            for (YuesaoDetailBean.AccountRatingListBean accountRatingListBean : accountRatingList) {
                List<String> avatarPicUrls = accountRatingListBean.getAccount().getAvatarPicUrls();
                // Falls back to "" when a rater has no avatar URL; service days are turned into
                // text before being stored in the model.
                String head = "";
                if (avatarPicUrls != null && avatarPicUrls.size() > 0) {
                    head = avatarPicUrls.get(0);
                }
                data_list.add(new YuesaoCommentModel(head, accountRatingListBean.getAccount().getNickName(),
                        accountRatingListBean.getRateTime(), String.valueOf(accountRatingListBean.getServiceDays()), accountRatingListBean.getContent(),
                        accountRatingListBean.getOverallScore(), accountRatingListBean.getPicUrls()));
            }
            mRvComment.setAdapter(new YueSaoCommentAdapter(data_list, false, getFragmentManager()));
        }

        List<List<YuesaoDetailBean.WorkSchedulesBean>> workSchedules = data.getWorkSchedules();
        // Clearing first keeps a second doShowData call from stacking a second set of schedule
        // cards.
        llPaiqi.removeAllViews();
        if (workSchedules != null && workSchedules.size() > 0) {
            rlPaiqi.setVisibility(View.VISIBLE);
            hscPaiqi.setVisibility(View.VISIBLE);
            // Each inner list becomes one card holding a pie chart, a month title and a text list
            // of its occupied ranges.
            for (List<YuesaoDetailBean.WorkSchedulesBean> listBeans : workSchedules) {
                View itemPaiqi = LayoutInflater.from(mContext).inflate(R.layout.item_yuesao_paiqi, llPaiqi, false);
                PieChartView pieChartView = itemPaiqi.findViewById(R.id.piechartview);
                TextView tvOccupyTitle = itemPaiqi.findViewById(R.id.tv_occupy_title);
                TextView tvOccupyData = itemPaiqi.findViewById(R.id.tv_occupy_data);
                StringBuilder sbDates = new StringBuilder();
                int occMonth = 0;
                long dayCountAll = 0;

                for (YuesaoDetailBean.WorkSchedulesBean workSchedulesBean : listBeans) {
                    String startTime = workSchedulesBean.getStartTime();
                    String endTime = workSchedulesBean.getEndTime();

                    // Each range is appended as start, 至, end and a trailing space, so two ranges
                    // read "A至B C至D ".
                    sbDates.append(startTime).append("至").append(endTime).append(" ");

                    Date startDate = TimeUtils.string2Date(startTime);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    //0-11
                    int curMonth = calendar.get(Calendar.MONTH);
                    // occMonth starts at 0 and becomes at least 1 once set, so only the first
                    // entry of the inner list decides the title month; a MONTH value of 2 gives 3,
                    // shown as "3月排期详情".
                    if (occMonth == 0) {
                        occMonth = curMonth + 1;
                    }

                    // span in days
                    long dayCount = TimeUtils.getTimeSpan(endTime, startTime, 86400000);
                    dayCountAll += dayCount;
                }
                tvOccupyTitle.setText(String.format("%d月排期详情", occMonth));
                tvOccupyData.setText(String.format("已占用日期 %s", sbDates.toString()));


                List<PieChartView.PieceDataHolder> pieceDataHolderList = new ArrayList<>();
                // Both slices get empty labels; the first holds the summed occupied days in pink.
                pieceDataHolderList.add(new PieChartView.PieceDataHolder(dayCountAll, ContextCompat.getColor(mContext, R.color.pink_main), ""));
                // The second slice is the rest of a 30-day month.
                pieceDataHolderList.add(new PieChartView.PieceDataHolder(30 - dayCountAll, ContextCompat.getColor(mContext, R.color.black_text_help2), ""));

                pieChartView.setData(pieceDataHolderList);

                // Added only after the chart data is set, so the card is complete when it enters
                // the row.
                llPaiqi.addView(itemPaiqi);
            }

        }

    }

    @OnClick(R.id.btn_tiyouke)
    void accountappointment() {
        if (mData != null) {
            Map<String, String> map = new HashMap<>();
            // The booking request combines the screen's id, the hotel id from the loaded bean and
            // the stored user id, with the type fixed to "babysitter".
            map.put("babysitterId", id);
            map.put("maternityHotelsId", mData.getMaternityHotelsId());
            map.put("accountId", SpManager.getUserId());
            map.put("type", "babysitter");
            YuesaoApi.accountappointment(map).subscribe(baseBean -> {
                // A returnCode of 200 confirms the booking. Codes listed in
                // BaseResponse.errorCode() send the user to login. Any other code produces no
                // feedback; a failed request shows a network-error toast.
                if (baseBean.returnCode == 200) {
                    ToastUtils.showLong("预约成功，我们客服会在24小时内尽快联系你");
                } else if (BaseResponse.errorCode().contains(baseBean.returnCode)) {
                    ActivityUtils.startActivity(LoginActivity.class);
                }
            }, throwable -> onShowNetError());
        }
    }


    @OnClick(R.id.ll_call)
    void call() {
        // ACTION_DIAL only fills in the dialer and waits for the user to place the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "10000000000");
        intent.setData(data);
        startActivity(intent);
    }

    @OnClick(R.id.btn_all_comments)
    void allComment() {
        // Passes the screen's id so the full comment list loads for the same record.
        YuesaoCommentActivity.start(mContext, id);
    }

    @OnClick(R.id.btn_all_paiqi)
    void allPaiqi() {
        // Opens the full schedule view for the same id shown in the summary cards above.
        YueSaoPaiqiActivity.start(mContext, id);
    }
}
