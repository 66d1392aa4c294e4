/*
 * Pages a RecyclerView that uses a LinearLayoutManager. On each scroll it compares the item count
 * with the last visible position and calls loadMore once near the end, then stays quiet until
 * setIsLast(false) re-arms it.
 */
package com.veltemex.service.utility;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class OnScrollListener extends RecyclerView.OnScrollListener
{
  private LinearLayoutManager linearLayoutManager;
  private int visibleThreshold = 1, lastVisibleItem, totalItemCount;
  private boolean isLast;

  public OnScrollListener(LinearLayoutManager linearLayoutManager)
  {
    this.linearLayoutManager = linearLayoutManager;
  }

  public abstract void loadMore();

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy)
  {
    super.onScrolled(recyclerView, dx, dy);

    totalItemCount = linearLayoutManager.getItemCount();
    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

    // With 20 items and a threshold of 1, reaching position 19 gives 20 <= 20 and loads, while
    // position 18 does not.
    if (!isLast && totalItemCount <= (lastVisibleItem + visibleThreshold))
    {
      loadMore();
      isLast = true;
    }
  }

  public void setIsLast(boolean isLast)
  {
    this.isLast = isLast;
  }
}
