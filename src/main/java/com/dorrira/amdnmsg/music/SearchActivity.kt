/*
 * Runs a paged song search and shows the results in a list that can start playback. A query typed
 * and confirmed on the keyboard, a pull-to-refresh or a load-more each sets the page index
 * searchFrom and then calls getSearchList. getSearchList runs the request in a coroutine on the
 * main thread and either replaces or extends searchList. searchList is shared by the adapter, the
 * play callback and the EventBus handler, which keeps each item's isPlaying flag in step with
 * PlaybackState events.
 */
package com.dorrira.amdnmsg.music

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welveto.common.loadGGIn
import com.welveto.common.loadNative
import com.pelnotra.app.music.player.PlayerActivity
import com.app.ui.base.BaseActivity
import com.valviria.util.LayoutUtil
import com.valviria.util.PrefsStore
import com.zalrato.edsg.PlaybackState
import com.zalrato.edsg.PlayerState
import com.zalrato.edsg.SongListResponse
import com.zaldanor.singing.bobo.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.ui.adapter.SongCoverActivityAdapter as HomeHotMusicAdapter
import com.syvifen.api.ApiClient
import com.syvifen.api.VIDEO_URL
import kotlinx.android.synthetic.main.activity_search.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.startActivity
import java.util.UUID

class SearchActivity : BaseActivity() {

    /**
     * Holds every result page loaded so far, in order; the adapter positions index into it
     * directly.
     */
    var searchList: MutableList<SongListResponse.Data> = mutableListOf()

    private var searchContent: String?=null
    /**
     * Zero-based page index sent as "px". It goes up by one on load-more, is reset to 0 by
     * refresh, a new search or cleared text, and goes back down by one when a later page fails.
     */
    private var searchFrom = 0
    private var musicListAdapter: HomeHotMusicAdapter? = null
    /**
     * Only the most recently launched request is kept here for onDestroy to cancel.
     */
    private var searchJob: Job? =null
    private var launch2 : Job? =null

    override fun setLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initView(savedInstanceState: Bundle?) {
        PrefsStore.set("isFirst1",true)

        LayoutUtil.setPaddingSmart(this, this.titleLayout)

        LayoutUtil.darkMode(this, false)

        // The matching unregister is in onDestroy; both are needed for onEvent to receive
        // PlaybackState.
        EventBus.getDefault().register(this)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        musicListAdapter = HomeHotMusicAdapter(this)

        musicListAdapter!!.setButtonListener(object : HomeHotMusicAdapter.Linstener {
            // The item is taken from searchList by position, not from bean.
            override fun onPlay(position: Int, bean: SongListResponse.Data, isGoPlaying: Boolean) {
                loadGGIn {
                    val data = searchList[position]
                    // A tapped item that is already playing only opens the player. Otherwise every
                    // flag is cleared, this item alone is marked, and the whole list is posted as
                    // the play queue.
                    if (!data.isPlaying) {
                        searchList.forEachIndexed { index, _ ->
                            searchList[index].isPlaying = false
                        }
                        searchList[position].isPlaying = true
                        musicListAdapter?.notifyDataSetChanged()
                        EventBus.getDefault()
                            .post(PlayerState(data, false, searchList))
                    }
                    startActivity<PlayerActivity>()
                }
            }
        })
        recyclerView.adapter = musicListAdapter
        backText.setOnClickListener {
            finish()
        }



        smartRefreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadGGIn {}
                // The page is raised before the request. If the request fails, the catch block
                // lowers it again, so the next load-more asks for the same page.
                searchFrom = searchFrom + 1
                getSearchList()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadGGIn {}
                searchFrom = 0
                getSearchList()
            }

        })
        searchEdit.requestFocus()
        searchEdit.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Clearing the box resets the page and query but leaves the shown results in
                // place.
                if (searchEdit.text.isEmpty()) {
                    searchFrom = 0
                    searchContent = ""
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        // The action is consumed (true) only when the text is non-empty. With empty text a toast
        // is shown and false is returned.
        searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchEdit.text.isNotEmpty()) {
                    toHideSoft()
                    searchContent =
                        searchEdit.text.toString().trim()
                    searchEdit.setSelection(searchEdit.text.length)
                    // Text of only spaces trims to empty, so no request is made, but the action
                    // still counts as handled.
                    if (!TextUtils.isEmpty(searchContent)) {
                        // A new search from the keyboard starts at page 0.
                        searchFrom = 0
                        getSearchList()
                    }
                    return@setOnEditorActionListener true
                } else {
                    Toast.makeText(this, "搜索内容不能为空！", Toast.LENGTH_SHORT).show()
                }
            }
            false
        }
    }

    override fun initData() {
        loadNative(nativeContainer)
    }

    private fun toHideSoft() {
        val view: View = window.peekDecorView()
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0);
    }


    private fun getSearchList() {
        // The job is kept in searchJob so onDestroy can cancel it; running on Dispatchers.Main lets
        // the code after the suspending call touch views directly.
        searchJob= CoroutineScope(Dispatchers.Main).launch {
            try {
                // "w" carries the query, "px" the page and "ps" the page size 20, which matches
                // the less-than-20 check below. "tc" is a fresh UUID with its dashes removed,
                // giving 32 hex characters per request.
                val map = HashMap<String, Any>()
                map["a"] = PrefsStore.getString("callshow_key")
                // If a refresh comes before any search, searchContent is still null. The !! then
                // throws inside the try, and the catch only stops the refresh indicator.
                map["w"] = searchContent!!
                map["px"] = searchFrom
                map["ps"] = 20
                map["tc"] = UUID.randomUUID().toString().replace("-", "")

                val ret = ApiClient(VIDEO_URL)
                    .service.getSearchLbList(map)

                if (searchFrom == 0) {
                    smartRefreshLayout?.finishRefresh()
                } else {
                    smartRefreshLayout?.finishLoadMore()
                }
                // The empty layout appears only when the first page has null data; an empty,
                // non-null list keeps the list view visible.
                if (searchFrom == 0 && ret.data == null) {
                    smartRefreshLayout?.visibility = View.GONE
                    emptyLayout.visibility = View.VISIBLE
                } else {
                    smartRefreshLayout?.visibility = View.VISIBLE
                    emptyLayout.visibility = View.GONE
                }
                // A page shorter than 20 items means there is nothing more to load
                if (ret.data?.size!! < 20) {
                    smartRefreshLayout?.setEnableLoadMore(false)
                } else {
                    smartRefreshLayout?.setEnableLoadMore(true)
                }
                // The first page replaces the list, later pages are appended
                if(searchFrom==0){
                    searchList= ret.data as MutableList<SongListResponse.Data>
                    musicListAdapter?.setNewInstance(searchList)
                }else{
                    searchList.addAll(ret.data as MutableList<SongListResponse.Data>)
                    musicListAdapter?.setList(searchList)
                }
            } catch (e: Exception) {
                // On failure the indicator is stopped and a failed later page is asked for again
                // next time; the list and the load-more setting stay as they were.
                if (searchFrom == 0) {
                    smartRefreshLayout?.finishRefresh()
                } else {
                    smartRefreshLayout?.finishLoadMore()
                    searchFrom--
                }
            }

        }
    }

    override fun onPause() {
        super.onPause()
        // Each pause writes true under "isFirst", a different key from the "isFirst1" that
        // initView writes.
        PrefsStore.set("isFirst",true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(info: PlaybackState) {
        searchList.forEach {
            it.isPlaying = false
            if (info.current.id == it.id) {
                it.isPlaying = info.isPlaying
            }
        }
        musicListAdapter?.notifyDataSetChanged()
    }

    override fun onDestroy() {
        // The request job is cancelled before the activity is torn down, so its main-thread code
        // does not touch views afterwards.
        searchJob?.cancel()
        launch2?.cancel()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
