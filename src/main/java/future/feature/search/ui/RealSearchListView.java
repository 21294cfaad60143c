/*
 * Builds the search screen from R.layout.fragment_search and keeps two backing lists, popular tags
 * and suggestions, each shown by its own TextAdapter that reads the list directly. Typing sends
 * the trimmed query to SearchListListener.onSearchSubmitted. Results come back through
 * showSearchResults or showPopularSearches, which refill the lists and set visibility. Taps, back
 * and keyboard requests go to SearchListListener, while voice search goes to every
 * SearchViewListener registered through ObservableBase. The popular block shows only while the
 * query is empty and tags are loaded.
 */
package future.feature.search.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import future.commons.navigation.ObservableBase;
import future.feature.search.SearchAnalytics;
import future.feature.search.SearchType;
import future.feature.search.network.model.PopularAtYourClub;
import future.feature.search.network.model.SearchResult;

import futuregroup.bigbazaar.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box with back and voice buttons, the suggestions for the typed text and, while the box
 * is empty, the popular search tags.
 */
public class RealSearchListView extends ObservableBase<SearchView.SearchViewListener> implements SearchView {

    private final SearchListListener listener;
    private final SearchAnalytics analytics;
    private final AppCompatEditText searchBox;
    private final View popularLayout;
    private final RecyclerView popularList;
    private final RecyclerView resultList;
    /**
     * The adapters share these lists by reference, so they are cleared and refilled in place and
     * never replaced.
     */
    private final List<PopularAtYourClub> popularSearches = new ArrayList<>();
    private final List<SearchResult> results = new ArrayList<>();

    public RealSearchListView(LayoutInflater inflater, ViewGroup parent, SearchListListener listener, SearchAnalytics analytics) {
        this.listener = listener;
        this.analytics = analytics;
        // bindView must run first, because every findViewById below goes through getView().
        bindView(inflater.inflate(R.layout.fragment_search, parent, false));
        searchBox = getView().findViewById(R.id.search_box);
        popularLayout = getView().findViewById(R.id.layout_popular_search);
        popularList = getView().findViewById(R.id.rv_popular_search);
        resultList = getView().findViewById(R.id.rv_search_results);
        popularList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        popularList.setAdapter(new TextAdapter<PopularAtYourClub>(popularSearches) {
            @Override
            String textOf(PopularAtYourClub item) {
                return item.getName();
            }

            @Override
            void onItemClicked(PopularAtYourClub item, int position) {
                // A tag becomes a SearchResult with its name as both the term and the display
                // text, so its count is 0 and its filters null. This view sends no analytics for
                // this tap.
                listener.onResultSelected(SearchResult.builder().setSearchTerm(item.getName()).setDisplayText(item.getName()).build(), SearchType.POPULAR);
            }
        });
        resultList.setLayoutManager(new LinearLayoutManager(getViewContext()));
        resultList.setAdapter(new TextAdapter<SearchResult>(results) {
            @Override
            String textOf(SearchResult item) {
                return item.displayText();
            }

            @Override
            void onItemClicked(SearchResult item, int position) {
                // Logs the current box text and the row position as a string before the selection
                // is handed on.
                analytics.trackSuggestionClicked(getQuery(), String.valueOf(position), item);
                listener.onResultSelected(item, SearchType.AUTOSUGGEST);
            }
        });
        getView().findViewById(R.id.search_back).setOnClickListener(v -> listener.onBackClicked());
        getView().findViewById(R.id.search_voice).setOnClickListener(v -> {
            // Voice search goes to the observers registered on ObservableBase, not to the
            // constructor's SearchListListener.
            for (SearchViewListener viewListener : getItemsView()) {
                viewListener.onVoiceSearchClicked();
            }
        });
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String query = getQuery();
                // An empty or whitespace-only query clears the suggestions instead of searching,
                // which also brings back the popular block if tags are loaded. Any other text is
                // submitted on every edit, including edits made by setSearchTerm.
                if (TextUtils.isEmpty(query)) {
                    showSearchResults(new ArrayList<>());
                } else {
                    listener.onSearchSubmitted(query);
                }
            }
        });
    }

    private String getQuery() {
        // Trims the text, so "  " counts as empty. A null Editable is treated as empty as well.
        return searchBox.getText() == null ? "" : searchBox.getText().toString().trim();
    }

    @Override
    public boolean hasPopularSearches() {
        return !popularSearches.isEmpty();
    }

    @Override
    public void hidePopularSearches() {
        // Only hides the block. The tags stay in popularSearches, so hasPopularSearches stays
        // true, and a later showSearchResults with an empty query shows them again.
        popularLayout.setVisibility(View.GONE);
    }

    @Override
    public void showPopularSearches(List<PopularAtYourClub> popular) {
        popularSearches.clear();
        // A null list is treated as no tags, which hides the block.
        if (popular != null) {
            popularSearches.addAll(popular);
        }
        popularList.getAdapter().notifyDataSetChanged();
        // The block is also hidden while text is typed. For example, tags loaded after the user
        // typed "rice" stay hidden until the box is emptied.
        popularLayout.setVisibility(popularSearches.isEmpty() || !TextUtils.isEmpty(getQuery()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showSearchResults(List<SearchResult> searchResults) {
        results.clear();
        // searchResults must not be null, because it is passed straight to addAll.
        results.addAll(searchResults);
        resultList.getAdapter().notifyDataSetChanged();
        resultList.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        // Recomputed on every result update, so emptying the box, which calls this with an empty
        // list, restores the tags.
        popularLayout.setVisibility(hasPopularSearches() && TextUtils.isEmpty(getQuery()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void logSuggestionsDisplayed(String requestId, String count, String query) {
        analytics.trackAutosuggestDisplay(query, count, requestId);
    }

    @Override
    public void setSearchTerm(String searchTerm) {
        searchBox.setText(searchTerm);
        // Moves the cursor after the new text. setText also fires afterTextChanged, so a non-blank
        // term is submitted at once.
        searchBox.setSelection(searchBox.length());
    }

    @Override
    public void showKeyboard() {
        // Takes focus first, so the keyboard the listener opens targets the search box.
        searchBox.requestFocus();
        listener.showKeyboard();
    }

    @Override
    public void hideKeyboard() {
        listener.hideKeyboard();
    }

    @Override
    public void refresh() {
        resultList.getAdapter().notifyDataSetChanged();
        popularList.getAdapter().notifyDataSetChanged();
    }

    public interface SearchListListener {
        void hideKeyboard();

        void showKeyboard();

        void onBackClicked();

        void onResultSelected(SearchResult searchResult, SearchType source);

        void onSearchSubmitted(String searchTerm);
    }

    /**
     * One text row per item; a tap reports the item and its position.
     */
    private abstract static class TextAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<T> items;

        TextAdapter(List<T> items) {
            this.items = items;
        }

        abstract String textOf(T item);

        abstract void onItemClicked(T item, int position);

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_search, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = items.get(position);
            ((AppCompatTextView) holder.itemView.findViewById(R.id.search_text)).setText(textOf(item));
            // The item is captured at bind time, but the position is read at tap time. It can
            // therefore be RecyclerView.NO_POSITION (-1) while changes are waiting for layout.
            holder.itemView.setOnClickListener(v -> onItemClicked(item, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
