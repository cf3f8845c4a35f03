/*
 * Lists the products of the author whose id and name start() passes as extras. onCreate sets the
 * title and the empty view, then loadData shows the empty view and requests the current page. Each
 * request is wrapped in an AuthorProductCallback that carries its page number. Scroll-state
 * changes ask for the next page when the last row is reached, and the loading flag blocks a second
 * request in the meantime. Taps on a row open the player. Taps on a row's expanded action buttons
 * arrive through a(), which dispatches by button id.
 */
package com.elmevia.tyyd.dz.m1my1.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.Toast;

import com.elmevia.tyyd.dz.m1my1.R;
import com.elmevia.tyyd.dz.m1my1.adapters.product.ProductAdapter;
import com.elmevia.tyyd.dz.m1my1.http.AuthorProductRequest;
import com.elmevia.tyyd.dz.m1my1.http.FavoriteHelper;
import com.elmevia.tyyd.dz.m1my1.http.ProductItem;
import com.elmevia.tyyd.dz.m1my1.http.RequestManager;
import com.elmevia.tyyd.dz.m1my1.http.stat.StatInfo;
import com.elmevia.tyyd.dz.m1my1.play.PlayerController;
import com.elmevia.tyyd.dz.m1my1.play.data.Book;
import com.elmevia.tyyd.dz.m1my1.widgets.MessageToast;
import com.elmevia.tyyd.dz.m1my1.widgets.MiniPlayerParentLayout;
import com.tjerkw.slideexpandable.library.ActionSlideExpandableListView;
import com.tjerkw.slideexpandable.library.f;

public class AuthorSeriesProductActivity extends BaseActivity implements OnScrollListener, OnItemClickListener, f {
    ProductAdapter adapter;
    ActionSlideExpandableListView listView;
    View emptyView;
    View footerView;
    View headerView;
    ImageView errorImage;
    /**
     * Pages are numbered from 1, and the first request uses this value.
     */
    int page = 1;
    /**
     * A last-visible position at or past this value means no more pages are fetched and the footer
     * is dropped.
     */
    int loadThreshold;
    /**
     * Set to true when a next-page request goes out, so that repeated scroll events don't send
     * duplicates.
     */
    boolean loading;
    private String authorId;
    private String authorName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freezone);
        // These extras are the ones that start() puts in; authorName also becomes the title.
        authorId = getIntent().getStringExtra("authorId");
        authorName = getIntent().getStringExtra("authorName");
        setTitle(authorName);
        listView = (ActionSlideExpandableListView) findViewById(R.id.listview);
        listView.setEmptyView(findViewById(R.id.empty_view));
        emptyView = listView.getEmptyView();
        loadData();
    }

    final void loadData() {
        emptyView.setVisibility(View.VISIBLE);
        loadPage(page);
    }

    private void loadPage(int page) {
        RequestManager.getInstance().execute(new AuthorProductCallback(this,this, new AuthorProductRequest(authorId, page), page));
    }

    // Inflates the error image on first use and shows the no-network picture
    void showNetworkError() {
        // The stub can only be found and inflated once; every later call reuses the inflated
        // image.
        if (errorImage == null) {
            ViewStub stub = (ViewStub) findViewById(R.id.network_error_stub);
            if (stub != null) {
                stub.setLayoutResource(R.layout.error_image);
                errorImage = (ImageView) stub.inflate();
            }
        }
        errorImage.setImageResource(R.drawable.bg_wuwangluo);
        errorImage.setVisibility(View.VISIBLE);
    }

    @Override
    protected final StatInfo getStatInfo() {
        final StatInfo statInfo = new StatInfo();
        statInfo.page = "athr_ancr";
        // Statistics for this page are keyed by the author id.
        statInfo.targetId = authorId;
        return statInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            // The adapter exists only once it has been set, so the null check guards teardown that
            // happens before any data arrives.
            adapter.release();
        }
    }

    @Override
    public final void a(View view, int position) {
        int id = view.getId();
        // position indexes the adapter directly, and the item's id decides every action below.
        ProductItem item = (ProductItem) adapter.getItem(position);
        String productId = item.id;

        if (TextUtils.isEmpty(productId)) {
            // A row without a product id only shows a data error toast, whichever button was
            // tapped.
            MessageToast.makeText(this, R.string.data_err_failed,  Toast.LENGTH_SHORT).show();
        } else {
            switch (id) {
                case R.id.more_detail:
                    if (!TextUtils.isEmpty(productId)) {
                        PlayerActivity.start(this, productId, 0);
                    }
                    break;
                case R.id.more_download:
                    DownloadSelectionActivity.start(this, new Book(productId));
                    break;
                case R.id.more_share:
                    // The product id is passed as the dialog title and the product title as its
                    // description.
                    showMessageDialog(productId, item.title);
                    break;
                case R.id.more_favorite:
                    FavoriteHelper.addFavorite(this, productId);
                    break;
                case R.id.item_image:
                    MiniPlayerParentLayout miniPlayer = MiniPlayerParentLayout.from(view);
                    if (miniPlayer != null) {
                        // The cover animation runs from the tapped image, and playback starts only
                        // when a mini player layout encloses the view.
                        miniPlayer.showCover(item.imageUrl, view);

                        Book book = new Book(productId);
                        book.title = item.title;
                        book.imageUrl = item.imageUrl;
                        PlayerController.getInstance().play(this, book);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The lookup uses the row id given by the list, not position, and a missing item is
        // ignored.
        final Object object = adapter.getItem((int) id);
        if(object==null){
        	return;
        }
        String productId = ((ProductItem) object).id;
        if (!TextUtils.isEmpty(productId)) {
            PlayerActivity.start(this, productId, 0);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        int last = view.getLastVisiblePosition();
        int total = view.getCount();
        // Example: loadThreshold 40 with last visible 45 removes the footer. With loadThreshold
        // 40, 20 rows and last visible 19, the loading flag is set and page + 1 is requested.
        if (last >= loadThreshold) {
            if (listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerView);
            }
        } else if (last == total - 1 && !loading) {
            loading = true;
            // The page field itself is not advanced here, so the request asks for page + 1 from
            // the value currently stored.
            loadPage(page + 1);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public static void start(Context context, String authorId, String authorName) {
        // An empty author id shows a not-found toast instead of opening the screen.
        if (TextUtils.isEmpty(authorId)) {
            MessageToast.makeText(context, context.getString(R.string.not_found_author_product), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent(context, AuthorSeriesProductActivity.class);
            intent.putExtra("authorId", authorId);
            intent.putExtra("authorName", authorName);
            context.startActivity(intent);
        }
    }
}
