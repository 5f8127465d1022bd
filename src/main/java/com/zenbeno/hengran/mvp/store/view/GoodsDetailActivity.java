/*
 * Shows one store item's detail screen. It reads a goods id from the launching intent and asks
 * GoodsDetailPresenter for the detail; when onSuccess delivers it, fillView fills the banner,
 * texts, detail pictures and latest comment. setDefaultSpec then picks the first option of each
 * spec group, and onGoodsItemSelected maps that choice to an item id, total price and buy-button
 * text. The spec dialog from initHDialog reruns the same mapping with the user's picks. itemId,
 * buyCount and buyType are shared purchase state read by the cart and buy-now click paths, and
 * scrolling fades the title bar in.
 */
package com.zenbeno.hengran.mvp.store.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenbeno.hengran.R;
import com.zenbeno.hengran.adapter.GlideApp;
import com.zenbeno.hengran.base.BaseMvpActivity;
import com.zenbeno.hengran.entity.GoodsEntityList;
import com.zenbeno.hengran.entity.GoodsItemEntity;
import com.zenbeno.hengran.entity.ShareParams;
import com.zenbeno.hengran.listener.ShopBoardListener;
import com.zenbeno.hengran.mvp.login.view.VerifyActivity;
import com.zenbeno.hengran.mvp.main.MultiPictureViewActivity;
import com.zenbeno.hengran.mvp.main.ThirdShareActivity;
import com.zenbeno.hengran.mvp.store.model.GoodsDetailModel;
import com.zenbeno.hengran.mvp.store.model.GoodsShareModel;
import com.zenbeno.hengran.mvp.store.model.GoodsTagBean;
import com.zenbeno.hengran.mvp.store.model.SpecJsonBean;
import com.zenbeno.hengran.mvp.store.presenter.GoodsDetailPresenter;
import com.zenbeno.hengran.utils.ActivitySwitchUtil;
import com.zenbeno.hengran.utils.GlideImageLoader;
import com.zenbeno.hengran.utils.Utils;
import com.zenbeno.hengran.widgets.SelectableRoundedImageView;
import com.zenbeno.hengran.widgets.ui.ShareStyle;
import com.zenbeno.hengran.widgets.ui.ShopBoardStyle;
import com.zenbeno.libs.log.Debug;
import com.zenbeno.libs.utils.GsonUtil;
import com.zenbeno.libs.utils.RxToast;
import com.zenbeno.libs.utils.StringUtil;
import com.zenbeno.libs.widget.dialog.HDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsDetailActivity extends BaseMvpActivity<GoodsDetailPresenter>
        implements IGoodsDetailView<GoodsDetailModel>, NestedScrollView.OnScrollChangeListener {

    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.tvGoodsName)
    TextView tvGoodsName;
    @InjectView(R.id.tvGoodsPrice)
    TextView tvGoodsPrice;
    @InjectView(R.id.tvGoodsBackup)
    TextView tvGoodsBackup;
    @InjectView(R.id.tvSoldCount)
    TextView tvSoldCount;
    @InjectView(R.id.tvLocation)
    TextView tvLocation;
    @InjectView(R.id.tvRemark)
    TextView tvRemark;
    @InjectView(R.id.tvSendRange)
    TextView tvSendRange;
    @InjectView(R.id.tvChooseType)
    TextView tvChooseType;
    @InjectView(R.id.tvMoreComment)
    TextView tvMoreComment;
    @InjectView(R.id.ivUserAvatar)
    SelectableRoundedImageView ivUserAvatar;
    @InjectView(R.id.tvUserName)
    TextView tvUserName;
    @InjectView(R.id.tvUserComment)
    TextView tvUserComment;
    @InjectView(R.id.tvUserGoodsDesc)
    TextView tvUserGoodsDesc;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.fake_status_bar)
    View fakeStatusBar;
    @InjectView(R.id.title_center)
    TextView titleCenter;
    @InjectView(R.id.ivBack)
    ImageView ivBack;
    @InjectView(R.id.ivCollection)
    ImageView ivCollection;
    @InjectView(R.id.rootTitleBar)
    LinearLayout rootTitleBar;
    @InjectView(R.id.nestScrollView)
    NestedScrollView nestScrollView;
    @InjectView(R.id.ivBuyCar)
    ImageView ivBuyCar;
    @InjectView(R.id.tvBuyNow)
    TextView tvBuyNow;
    @InjectView(R.id.ivGoodsPicture)
    ImageView ivGoodsPicture;
    @InjectView(R.id.llDetailGroup)
    LinearLayout llDetailGroup;
    @InjectView(R.id.llCommentPanel)
    LinearLayout llCommentPanel;
    @InjectView(R.id.llBuyPanel)
    LinearLayout llBuyPanel;
    @InjectView(R.id.ivShare)
    ImageView ivShare;
    @InjectView(R.id.tvKOLScore)
    TextView tvKOLScore;
    @InjectView(R.id.llKolPanel)
    LinearLayout llKolPanel;

    /**
     * Goods id read from the intent in initialize and sent to the presenter; it is not read again
     * after that.
     */
    private int gId;
    /**
     * Banner URLs from the goods' main_imgs. The same list object is handed to the banner and
     * passed to the picture viewer on a banner click, so both see the latest contents.
     */
    private ArrayList<Object> images = new ArrayList<>();
    /**
     * Stays null until fillView receives a model with non-null goods. setDefaultSpec and
     * initHDialog return early while it is null.
     */
    private GoodsDetailModel goodsDetailModel;
    private HDialog hDialog;
    /**
     * Id of the item matched to the current spec choice. It is 0 until onGoodsItemSelected first
     * runs, which the buy-now and cart paths treat as nothing chosen yet.
     */
    private int itemId;
    /**
     * Quantity for the current choice: setDefaultSpec sets it to 1 and the dialog confirm sets it
     * to the chosen count. It multiplies the unit price in onGoodsItemSelected.
     */
    private int buyCount;
    /**
     * Records which action opened the spec dialog: 0 for none, 1 for the cart, 2 for buy now. The
     * dialog's onConfirm reads it to replay that click, and onDismiss sets it back to 0.
     */
    private int buyType = 0;

    @Override
    protected GoodsDetailPresenter initPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    public int setLayoutResource() {
        return R.layout.act_goods_detail;
    }

    @Override
    public String setMainTitle() {
        return null;
    }

    @Override
    protected boolean unUseAllTitleBar() {
        return true;
    }

    /**
     * Must run after view injection, since it uses injected views. It returns before any request
     * when the intent lacks the id.
     */
    @Override
    public void initialize() {
        // Sizes the placeholder view to the status bar height so content in the layout starts
        // below the system bar.
        ViewGroup.LayoutParams lp = fakeStatusBar.getLayoutParams();
        lp.height = Utils.getStatusHeight19(getApplicationContext());
        fakeStatusBar.setLayoutParams(lp);

        // The title bar background starts fully transparent; onScrollChange raises its alpha
        // later. mutate() gives this view its own drawable state, so changing alpha does not
        // affect other users of the same drawable resource.
        rootTitleBar.getBackground().mutate().setAlpha(0);

        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(false);
        nestScrollView.setOnScrollChangeListener(this);
        // A missing "bundle" extra makes getBundleExtra return null and getInt throw, which lands
        // here. The screen then shows an error toast and closes without calling the presenter.
        try {
            gId = getIntent().getBundleExtra("bundle").getInt("gId");
        } catch (Exception e) {
            e.printStackTrace();
            RxToast.normal("商品信息错误");
            finish();
            return;
        }
        // The request is asynchronous from this method's view; its result arrives through
        // onSuccess, which calls fillView.
        presenter.getGoodsDetail(gId);

        banner.setImageLoader(new GlideImageLoader(ImageView.ScaleType.CENTER_CROP));
        // Opens the full-screen picture viewer at the tapped index with the whole images list, so
        // swiping there can reach every banner picture.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("BUNDLE_PARAM_POSITION", position);
                bundle.putSerializable("BUNDLE_PARAM_PICTURES", images);
                ActivitySwitchUtil.openNewActivity(
                        GoodsDetailActivity.this,
                        MultiPictureViewActivity.class,
                        "BUNDLE_EXTRA",
                        bundle,
                        false);
            }
        });
    }

    @Override
    protected void onResume() {
        // Banner auto-play runs only while the activity is in the foreground: it starts here and
        // stops in onPause.
        super.onResume();
        banner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        banner.stopAutoPlay();
    }

    @OnClick({R.id.tvBuyNow, R.id.ivBack, R.id.tvChooseType,
            R.id.tvMoreComment, R.id.ivCollection,
            R.id.ivShare, R.id.ivBuyCar})
    public void onViewClicked(View view) {
        // checkLogin returns true when the user is not logged in, after it has already opened the
        // login screen, so every !checkLogin(this) branch below runs only for a logged-in user.
        switch (view.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivCollection:
                if (!checkLogin(this)) {
                    ActivitySwitchUtil.openNewActivity(
                            this,
                            ShoppingCartActivity.class);
                }
                break;
            case R.id.tvChooseType:
                initHDialog();
                break;
            // Reads goodsDetailModel directly, so the comment list can only open once a detail
            // with goods has been loaded.
            case R.id.tvMoreComment:
                Bundle bundle = new Bundle();
                bundle.putInt("gId", goodsDetailModel.getGoods().getId());
                ActivitySwitchUtil.openNewActivity(
                        this,
                        CommentListActivity.class,
                        "bundle",
                        bundle,
                        false);
                break;
            case R.id.ivShare:
                if (!checkLogin(this)) {
                    presenter.getShareData(goodsDetailModel.getGoods().getId());
                }
                break;
            // After fillView, setDefaultSpec has already set buyCount to 1 and chosen an itemId,
            // so a first tap goes straight to addCart with the default spec. Otherwise buyType 1
            // is kept so the dialog's confirm can replay this click.
            case R.id.ivBuyCar:
                if (!checkLogin(this)) {
                    buyType = 1;
                    if (buyCount > 0 && itemId > 0) {
                        presenter.addCart(buyCount, itemId);
                    } else {
                        initHDialog();
                    }
                }
                break;
            case R.id.tvBuyNow:
                if (!checkLogin(this)) {
                    buyType = 2;
                    // itemId 0 means no spec match has run yet, so the spec dialog is shown first.
                    // The "到货通知" text means the chosen item has no stock, so a toast is shown
                    // instead of an order.
                    if (itemId == 0) {
                        initHDialog();
                    } else if (tvBuyNow.getText().equals("到货通知")) {
                        RxToast.normal("您已预约该商品");
                    } else {
                        MobclickAgent.onEvent(this, "buyNow");
                        // Builds a one-entry list with the chosen item and count and opens the
                        // order confirmation for a result, with request code 0.
                        GoodsEntityList checkedList = new GoodsEntityList();
                        GoodsItemEntity entity = new GoodsItemEntity();
                        entity.setItemId(itemId);
                        entity.setCount(buyCount);
                        checkedList.add(entity);

                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("BUNDLE_PARAM_GOODS", checkedList);
                        ActivitySwitchUtil.openNewActivityForResult(
                                this,
                                ConfirmOrderActivity.class,
                                "BUNDLE_NAME_GOODS",
                                bundle1,
                                0,
                                false);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void fillView(GoodsDetailModel model) {
        if (model.getGoods() == null) {
            RxToast.normal("商品信息错误");
        } else {
            this.goodsDetailModel = model;
            GoodsDetailModel.GoodsBean goodsBean = model.getGoods();
            tvGoodsName.setText(goodsBean.getTitle());
            tvGoodsPrice.setText(getPriceText(model));
            tvSoldCount.setText(String.valueOf("累计销售" + goodsBean.getReal_sale() + "笔"));
            tvLocation.setText(StringUtil.getFineText(goodsBean.getOrigin_place()));
            tvSendRange.setText(String.valueOf(getString(R.string.sendRange)
                    + goodsBean.getDelivery_address()));

            if (StringUtil.isFine(model.getGoods().getRemark())) {
                String remark = model.getGoods().getRemark();
                // Each ';'-separated remark becomes a bullet followed by two spaces. For example
                // "防水;轻便" gives "• 防水  • 轻便  ", while a remark with no ';' gets a single bullet.
                if (remark.contains(";")) {
                    String[] remarks = remark.split(";");
                    String rs = "";
                    for (String r : remarks) {
                        rs += ("• " + r) + "  ";
                    }
                    tvRemark.setText(rs);
                } else {
                    tvRemark.setText("• " + remark);
                }
            }
            if (StringUtil.isFine(goodsBean.getMain_imgs())) {
                // images is cleared before refilling, so a repeated load does not duplicate
                // pictures. The banner is given the list and restarted after each addition, and
                // the last pass shows all of them.
                String[] strs = goodsBean.getMain_imgs().split(";");
                images.clear();
                for (int i = 0; i < strs.length; i++) {
                    images.add(strs[i]);
                    banner.setImages(images);
                    banner.start();
                }

            }

            if (StringUtil.isFine(goodsBean.getGoods_detail())) {
                // Each ';'-separated URL gets its own ImageView appended to llDetailGroup.
                // Adjusting view bounds lets each picture's height follow its aspect ratio, and
                // the placeholder drawable loads as a thumbnail until the real image arrives.
                String[] strs = goodsBean.getGoods_detail().split(";");

                for (int i = 0; i < strs.length; i++) {
                    Debug.e("detail image = " + strs[i]);
                    ImageView imageView = new ImageView(this);
                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imageView.setAdjustViewBounds(true);
                    llDetailGroup.addView(imageView);
                    GlideApp.with(this)
                            .load(strs[i])
                            .thumbnail(Glide.with(this).
                                    load(R.drawable.default_bg_picture))
                            .into(imageView);
                }
            }
            // The comment panel is made visible only when the detail includes a comment.
            if (model.getComment() != null) {
                llCommentPanel.setVisibility(View.VISIBLE);
                Glide.with(this)
                        .load(model.getComment().getHead_url())
                        .apply(Utils.getGlideAvatarOptions())
                        .into(ivUserAvatar);
                tvUserComment.setText(model.getComment().getContent());
                tvUserName.setText("" + model.getComment().getNick_name());
                tvUserGoodsDesc.setText(StringUtil.getFineText(model.getComment().getSpec()));
            }

            Map<String, String> map = new HashMap<>();
            map.put("name", model.getGoods().getTitle());
            // goods_type 1 marks goods bought with points: the cart icon is hidden, the button
            // uses the convertNow string, and a separate analytics event is sent. Any other type
            // is logged as a store good.
            if (model.getGoods().getGoods_type() == 1) {
                ivBuyCar.setVisibility(View.GONE);
                tvBuyNow.setText(getString(R.string.convertNow));
                MobclickAgent.onEvent(this, "integralGoods", map);
            } else {
                MobclickAgent.onEvent(this, "storeGoods", map);
            }

            // goods_state 0 hides the collection icon, the buy panel and the spec row, so none of
            // the purchase clicks are reachable.
            if (model.getGoods().getGoods_state() == 0) {
                ivCollection.setVisibility(View.GONE);
                llBuyPanel.setVisibility(View.GONE);
                tvChooseType.setVisibility(View.GONE);
            }
            if (model.getItemList() != null && model.getItemList().size() == 1) {
                if (model.getItemList().get(0).getStock() == 0) {
                    tvBuyNow.setText("到货通知");
                    ivBuyCar.setVisibility(View.GONE);
                }
            }
            // Sharing, and the KOL points line when kol is nonzero, is offered only for goods of
            // type 0 whose state is 1.
            if (goodsBean.getGoods_type() == 0 && goodsBean.getGoods_state() == 1) {
                ivShare.setVisibility(View.VISIBLE);
                if (goodsBean.getKol() != 0) {
                    llKolPanel.setVisibility(View.VISIBLE);
                    tvKOLScore.setText("分享可得 " + goodsBean.getKol() + " KOL积分");
                }

            }
            setDefaultSpec();
        }
    }

    /**
     * Builds the same title and option arrays as initHDialog, then selects option 0 of every group
     * with a quantity of 1. Example: groups Color [红, 蓝] and Size [M, L] give {"红", "M"}. Returns
     * early when nothing is loaded or there are no items.
     */
    private void setDefaultSpec() {
        if (goodsDetailModel == null || goodsDetailModel.getItemList().size() == 0)
            return;
        // spec_json holds a bare JSON array, so it is wrapped as the value of a "list" key to
        // parse into SpecJsonBean. Example: "[...]" becomes "{list:[...]}".
        SpecJsonBean specJsonBean = GsonUtil.fromJson("{list:" + goodsDetailModel.getGoods().getSpec_json() + "}", SpecJsonBean.class);
        String[] titles = new String[specJsonBean.getList().size()];
        List<String[]> values = new ArrayList<>();
        for (int i = 0; i < specJsonBean.getList().size(); i++) {
            SpecJsonBean.ListBean listBean = specJsonBean.getList().get(i);
            titles[i] = listBean.getName();
            String[] subTagNames = new String[listBean.getSubTag().size()];
            for (int j = 0; j < listBean.getSubTag().size(); j++) {
                SpecJsonBean.ListBean.SubTagBean tagBean = listBean.getSubTag().get(j);
                subTagNames[j] = tagBean.getName();
            }
            values.add(subTagNames);
        }

        String[] val = new String[titles.length];
        for (int j = 0; j < titles.length; j++) {
            val[j] = values.get(j)[0];
            Debug.e("cur = " + val[j]);
        }
        buyCount = 1;
        onGoodsItemSelected(val);
    }

    /**
     * Example: price "9.9" gives "¥ 9.9" for goods_type 0 and "9.9积分" for any other type.
     */
    private String getPriceText(GoodsDetailModel model) {
        if (model.getGoods().getGoods_type() == 0) {
            return "¥ " + model.getGoods().getPrice();
        } else {
            return model.getGoods().getPrice() + "积分";
        }
    }

    /**
     * Rebuilds the spec groups on every call and creates a new dialog each time. The tag list
     * passed to the style keeps group order, which onConfirm relies on when it indexes values.
     */
    private void initHDialog() {
        if (goodsDetailModel == null || goodsDetailModel.getItemList().size() == 0)
            return;
        SpecJsonBean specJsonBean = GsonUtil.fromJson("{list:" + goodsDetailModel.getGoods().getSpec_json() + "}", SpecJsonBean.class);
        String[] titles = new String[specJsonBean.getList().size()];
        List<String[]> values = new ArrayList<>();
        for (int i = 0; i < specJsonBean.getList().size(); i++) {
            SpecJsonBean.ListBean listBean = specJsonBean.getList().get(i);
            titles[i] = listBean.getName();
            String[] subTagNames = new String[listBean.getSubTag().size()];
            for (int j = 0; j < listBean.getSubTag().size(); j++) {
                SpecJsonBean.ListBean.SubTagBean tagBean = listBean.getSubTag().get(j);
                subTagNames[j] = tagBean.getName();
            }
            values.add(subTagNames);
        }
        hDialog = new HDialog(this);
        ShopBoardStyle style = new ShopBoardStyle();
        hDialog.setStyle(style);
        style.addShopBoardListener(new ShopBoardListener() {
            @Override
            public void onConfirm(int count, int[] params) {
                MobclickAgent.onEvent(GoodsDetailActivity.this, "chooseSpec");
                String paramsText = "";
                String[] val = new String[params.length];
                for (int param : params) {
                    paramsText += "-" + param;
                }
                for (int j = 0; j < params.length; j++) {
                    // The dialog reports 1-based option positions, hence the -1. Example: params
                    // {2, 1} with groups [红, 蓝] and [M, L] selects {"蓝", "M"}.
                    val[j] = values.get(j)[params[j] - 1];
                    Debug.e("cur = " + val[j]);
                }
                GoodsDetailActivity.this.buyCount = count;
                onGoodsItemSelected(val);

                // Replays the click that opened the dialog, now that itemId and buyCount are set.
                // The cart click runs only if the chosen item left the cart icon visible; buy now
                // runs only for the in-stock texts, so an out-of-stock choice stops here.
                if (buyType == 1) {
                    if (ivBuyCar.getVisibility() == View.VISIBLE) {
                        ivBuyCar.performClick();
                    }
                } else if (buyType == 2) {
                    if (tvBuyNow.getText().equals("立即购买") || tvBuyNow.getText().equals("立即兑换"))
                        tvBuyNow.performClick();
                }
            }

            @Override
            public void onDismiss() {
                buyType = 0;
            }
        });

        List<GoodsTagBean> tagBeanList = new ArrayList<>();
        for (int j = 0; j < titles.length; j++) {
            GoodsTagBean tagBean = new GoodsTagBean();
            tagBean.setTitle(titles[j]);
            tagBean.setTags(values.get(j));
            tagBeanList.add(tagBean);
        }
        style.addData(tagBeanList);
        hDialog.show();
    }

    @Override
    public void onSuccess(GoodsDetailModel model) {
        fillView(model);
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // With COMPLEX_UNIT_PX, applyDimension returns the value unchanged, so offset is the
        // px456dp dimension minus twice the status bar height, in pixels.
        float offset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.px456dp) - Utils.getStatusHeight(this) * 2,
                getResources().getDisplayMetrics());
        if (scrollY <= 0) {
            rootTitleBar.getBackground().mutate().setAlpha(0);
        } else if (scrollY > offset)   //设置阈值，划倒这里的时候颜色值达到255;255:is the max alpha
        {
            rootTitleBar.getBackground().mutate().setAlpha(255);
        } else {
            // The alpha scales linearly up to offset, then snaps near the ends. Example with
            // offset 400: scrollY 200 gives 127, scrollY 360 gives 229, which snaps to 255, and
            // scrollY 6 gives 3, which snaps to 0.
            int alpha = scrollY * 255 / (int) offset;
            if (alpha < 5)
                alpha = 0;
            if (alpha > 220)
                alpha = 255;
            rootTitleBar.getBackground().mutate().setAlpha(alpha);
        }
    }

    private void parseTitles(String[] titles, String string, String split) {
        String title = string.split(split)[0];
        for (String title1 : titles) {
            if (title1.equals(title)) {
                return;
            }
        }
        titles[titles.length] = title;
    }

    /**
     * Each params entry is compared by position with the item's spec name at the same index, and
     * the first item matching all of them is taken. If no item matches, the loop ends on the last
     * item and that item is used. Example: params {"红", "L"} with buyCount 2 sets the text
     * "已选规格:红,L , 数量:2".
     */
    @Override
    public void onGoodsItemSelected(String[] params) {
        GoodsDetailModel.ItemListBean itemListBean = null;
        for (int i = 0; i < goodsDetailModel.getItemList().size(); i++) {
            itemListBean = goodsDetailModel.getItemList().get(i);
            int matchCount = 0;
            for (int j = 0; j < params.length; j++) {
                Debug.e("进行匹配 = " + params[j] + "--" + itemListBean.getSpec().get(j).getName());
                if (params[j].equals(itemListBean.getSpec().get(j).getName())) {
                    matchCount++;
                }
            }
            if (matchCount == params.length) {
                Debug.e("命中");
                break;
            }
        }

        itemId = itemListBean.getId();

        String specText = "已选规格:";
        for (int i = 0; i < params.length; i++) {
            specText += params[i] + ",";
        }
        // Drops the trailing comma left by the loop above.
        specText = specText.substring(0, specText.length() - 1);
        specText += " , 数量:" + buyCount;
        tvChooseType.setText(specText);

        int tId = itemListBean.getId();
        for (int i = 0; i < goodsDetailModel.getItemList().size(); i++) {
            GoodsDetailModel.ItemListBean listBean = goodsDetailModel.getItemList().get(i);
            if (listBean.getId() != tId)
                continue;
            DecimalFormat df = new DecimalFormat("0.00");
            // The unit price times buyCount is rounded to two decimals. For example, "12.50" with
            // count 2 shows "¥ 25.0", and "4.20" with count 3 shows "¥ 12.6".
            double price = Double.parseDouble(df.format(Double.parseDouble(listBean.getPrice()) * buyCount));
            if (goodsDetailModel.getGoods().getGoods_type() == 0)
                tvGoodsPrice.setText(String.valueOf("\u00A5 " + price));//¥
            else
                tvGoodsPrice.setText(String.valueOf(price + "积分"));
            break;
        }

        // The button text set here is what the buy-now click and the dialog's replay check. A
        // zero-stock item becomes "到货通知" and hides the cart, points goods become "立即兑换", and the
        // rest become "立即购买" with the cart shown.
        if (itemListBean.getStock() == 0) {
            tvBuyNow.setText("到货通知");
            ivBuyCar.setVisibility(View.GONE);
        } else if (goodsDetailModel.getGoods().getGoods_type() == 1) {
            ivBuyCar.setVisibility(View.GONE);
            tvBuyNow.setText("立即兑换");
        } else {
            tvBuyNow.setText("立即购买");
            ivBuyCar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showLDialog() {
        showLoadingDialog();
    }

    @Override
    public void dismissLDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void onShareResult(GoodsShareModel shareModel) {
        // This local dialog is separate from the hDialog field, so a share dialog and the spec
        // dialog never replace each other. Both buttons change the same shareParams object,
        // setting only its share type before passing it on.
        HDialog hDialog = new HDialog(this);
        ShareStyle style = new ShareStyle();
        hDialog.setStyle(style);
        ShareParams shareParams = new ShareParams();
        shareParams.setDescription(goodsDetailModel.getGoods().getTitle());
        shareParams.setWebPageUrl(shareModel.getUrl());
        shareParams.setTitle("" + shareModel.getTitle());
        // A blank small_icon falls back to the launcher drawable, so the shared card always has an
        // image.
        if (StringUtil.isFine(goodsDetailModel.getGoods().getSmall_icon())) {
            shareParams.setImageUrl(goodsDetailModel.getGoods().getSmall_icon());
        } else {
            shareParams.setImageUrl(R.drawable.icon_logo_launcher);
        }
        style.addPyqClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareParams.setShareType(ShareParams.ShareType.WX_CIRCLE);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_SHARE_PARAMS", shareParams);
                ActivitySwitchUtil.openNewActivity(
                        GoodsDetailActivity.this,
                        ThirdShareActivity.class,
                        "BUNDLE_SHARE_PARAMS",
                        bundle,
                        false);
                hDialog.dismiss();
            }
        });
        style.addWxClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareParams.setShareType(ShareParams.ShareType.WX_FRIEND);
                Bundle bundle = new Bundle();
                bundle.putSerializable("BUNDLE_SHARE_PARAMS", shareParams);
                ActivitySwitchUtil.openNewActivity(
                        GoodsDetailActivity.this,
                        ThirdShareActivity.class,
                        "BUNDLE_SHARE_PARAMS",
                        bundle,
                        false);
                hDialog.dismiss();
            }
        });
        hDialog.show();
    }

    /**
     * Returns true when the user is not logged in, after it has already opened the verify screen.
     * Callers act only when it returns false.
     */
    private boolean checkLogin(Activity activity) {
        if (!Utils.isLogin()) {
            ActivitySwitchUtil.openNewActivity(activity, VerifyActivity.class);
            return true;
        }
        return false;
    }

}
