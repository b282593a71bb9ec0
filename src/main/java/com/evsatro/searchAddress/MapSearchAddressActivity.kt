/*
 * Lets the user pick an address on an AMap map and returns it to the caller. A pin stays fixed on
 * screen, and when the camera stops moving a POI search runs around the map centre. Typing in the
 * search box fetches input tips instead, and the search button runs a keyword POI search across
 * the city. Both search paths refill the shared `addresses` list that the inner `Adapter` draws.
 * `addressSelect` holds the current pick, and `isForceSelect` keeps an explicit pick at the top of
 * the next POI result. Confirming returns the pick as the activity result and, for two `from`
 * values, also posts it on the greenrobot EventBus.
 */
package com.evsatro.searchAddress

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.example.runfastpeisong.R
import com.example.runfastpeisong.databinding.AddressItemBinding
import com.example.runfastpeisong.databinding.MapSearchAddressActivityBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.gyf.immersionbar.ImmersionBar
import com.evsatro.base.BaseViewBindActivity
import com.evsatro.base.BaseViewHolder
import com.evsatro.event.SearchCitySelectEvent
import com.evsatro.listener.AfterTextChangedListener
import com.evsatro.model.MessageEvent
import com.evsatro.pop.PermissionNotifyPop
import com.evsatro.pop.PermissionNotifyType
import com.evsatro.util.AMapUtil
import com.evsatro.util.EventBus
import com.evsatro.util.SoftKeyboardStateHelper
import com.evsatro.util.throttleClicks

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.util.regex.Pattern

import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.constructLocationPermissionRequest

class MapSearchAddressActivity : BaseViewBindActivity<MapSearchAddressActivityBinding>(), View.OnClickListener {
    /**
     * The single pin, created on first `addMarker` call. `onCameraChangeFinish` and the POI
     * callback dereference it with `!!`, so `addMarker` must have run before either fires.
     */
    private var marker: Marker? = null
    private var infoWindow: InfoWindow? = null
    private var aMap: AMap? = null
    private var behavior: BottomSheetBehavior<*>? = null
    private var city = ""
    private var keyword = ""
    private var adapter: Adapter? = null
    /**
     * Backing list for `Adapter`. Both the POI search callback and the input-tips callback clear
     * it and refill it in place.
     */
    private val addresses: MutableList<Address> = mutableListOf()
    /**
     * Set when the user picks an address explicitly, either by tapping an item or through the
     * `addressSelect` extra. The next POI result then keeps that pick at index 0 instead of
     * replacing it with the first hit, and the flag is cleared there.
     */
    private var isForceSelect = false
    /**
     * Current pick. `Adapter` compares it with each row by name to decide which row shows the
     * check mark. `!!` uses elsewhere rely on it never being set to null.
     */
    private var addressSelect: Address? = Address()
    private var softKeyboardStateHelper: SoftKeyboardStateHelper? = null
    /**
     * Caller tag. "3" shows the ignore button, and "PersonalInfoActivity" or "SelfEntryActivity"
     * make `returnAddress` also post an event.
     */
    private var from: String? = ""
    private var selectCityEvent: Disposable? = null
    /**
     * Built on first access from `fetchData`, so the permission notice pop appears right before
     * the request. It is dismissed on every outcome. Only a grant goes on to resolve the city and
     * move the camera.
     */
    private val showLocation by lazy {
        PermissionNotifyPop.show(this, PermissionNotifyType.LOCATION)
        constructLocationPermissionRequest(LocationPermission.FINE,
            onPermissionDenied = { PermissionNotifyPop.dismiss() },
            onNeverAskAgain = { PermissionNotifyPop.dismiss() },
        ) {
            PermissionNotifyPop.dismiss()
            getMyCity()
            // A caller-supplied address takes priority over the device location as the first
            // camera target.
            if (intent.getParcelableExtra<Address>("addressSelect") != null) {
                focusInputAddress()
            } else {
                locationMyPlace()
            }
        }
    }
    /**
     * Last device position from `locationMyPlace`. Input tips use it as a location bias, and it
     * stays at (0,0) until the first fix arrives.
     */
    var myLocal: LatLng = LatLng(0.0, 0.0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // MapView needs each Activity lifecycle call forwarded to it. The matching resume, pause,
        // destroy and save-state calls are at the end of the class.
        binding.mapView.onCreate(savedInstanceState)
    }

    override fun getViewBinding(inflater: LayoutInflater): MapSearchAddressActivityBinding {
        return MapSearchAddressActivityBinding.inflate(inflater)
    }

    /**
     * `initMap` must run before `initVariables`, because `addListener` dereferences `aMap`.
     * `fetchData` comes last because its permission callbacks use `adapter` and `aMap`.
     */
    override fun initView() {
        setContentView(binding.root)
        binding.myLocation.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        initMap()
        val immersionBar = ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .navigationBarColor(R.color.white)
        immersionBar.titleBar(binding.topView).init()
        initVariables()
        binding.llBack.throttleClicks {
            finish()
        }
        fetchData()
    }

    fun initVariables() {
        initEvent()
        from = intent.getStringExtra("from")
        city = intent.getStringExtra("city") ?: ""
        refreshCurrentCityView()
        infoWindow = InfoWindow(this)
        adapter = Adapter()
        binding.recyclerView.adapter = adapter
        behavior = BottomSheetBehavior.from(binding.llBottomSheet)
        // The ignore button is shown and wired only for the "3" caller.
        if (TextUtils.equals(from, "3")) {
            binding.btnIgnoreAddress.visibility = View.VISIBLE
            binding.btnIgnoreAddress.setOnClickListener(this)
        } else {
            binding.btnIgnoreAddress.visibility = View.GONE
        }
        // The button checks the trimmed text but passes `keyword`, which the text watcher keeps
        // equal to the raw text. With no `LatLng` given, the search is bounded only by the city.
        binding.btnSearch.setOnClickListener {
            if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                getAddressFromCoordinate(null, keyword)
            }
        }
        // The chosen city comes back through the EventBus subscription in `initEvent`, not through
        // an activity result.
        binding.tvCity.throttleClicks {
            startActivity(Intent(this, SearchAddressCityActivity::class.java))
        }
        addListener()

    }

    private fun initEvent() {
        // Subscribes to every object on the app bus and reacts only to `SearchCitySelectEvent`.
        // The new city then limits all later POI and tip queries. The disposable is released in
        // `onDestroy`.
        selectCityEvent = EventBus.getInstance().toObservable(Any::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it is SearchCitySelectEvent) {
                    city = it.selectCity
                    refreshCurrentCityView()
                }
            }
    }

    private fun refreshCurrentCityView() {
        binding.tvCity.text = city
    }

    fun fetchData() {
        // The marker is placed inside `post` so that `mapView.width` and the `llContent` window
        // position are already laid out when `addMarker` reads them.
        showLocation.launch()
        binding.mapView.post {
            addMarker()
        }
    }

    private fun initMap() {
        // The guard makes the map setup run at most once.
        if (aMap == null) {
            aMap = binding.mapView.map
            aMap!!.uiSettings.isZoomControlsEnabled = false
            aMap!!.setInfoWindowAdapter(infoWindow)
            try {
                // Reads both style assets fully into byte arrays sized by `available()` and hands
                // them to the custom style. On an `IOException` the error is only logged and the
                // map keeps its default look.
                resources.assets.open("style.data").use { styleData ->
                    resources.assets.open("style_extra.data").use { styleExtraData ->
                        val buffer = ByteArray(styleData.available())
                        styleData.read(buffer)
                        val extraBuffer = ByteArray(styleExtraData.available())
                        styleExtraData.read(extraBuffer)
                        aMap!!.setCustomMapStyle(
                            CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleData(buffer)
                                .setStyleExtraData(extraBuffer)
                        )
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Selecting the address animates the camera, and the resulting camera-finish search keeps this
     * pick at the top because `isForceSelect` is set. The list is redrawn so the check mark
     * follows the pick.
     */
    internal fun focusInputAddress() {
        val aSelect = intent.getParcelableExtra<Address>("addressSelect")
        selectAddress(aSelect)
        isForceSelect = true
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(binding.ivClear.windowToken, 0)
        adapter!!.notifyDataSetChanged()
    }

    internal fun locationMyPlace() {
        // The location layer is enabled with the blue dot hidden, since the fixed pin marks the
        // centre instead. Each location callback stores the fix and animates to it at zoom 16. The
        // animation ends in `onCameraChangeFinish`, which searches POIs around that point.
        val style = MyLocationStyle()
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
        style.showMyLocation(false)
        aMap!!.setMyLocationStyle(style)
        aMap!!.isMyLocationEnabled = true
        aMap!!.setOnMyLocationChangeListener { location ->
            myLocal = LatLng(location.latitude, location.longitude)
            aMap!!.animateCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        myLocal,
                        16F, 0F, 0F
                    )
                )
            )
        }
    }

    var mLocationClient: AMapLocationClient? = null

    private fun getMyCity() {
        // Skipped when a city already came from the intent. Otherwise a one-shot location request
        // fills `city` from its result. The client is kept in a field so `onDestroy` can release
        // it.
        if (!TextUtils.isEmpty(city)) {
            return
        }
        mLocationClient = AMapLocationClient(this)
        val clientOption = AMapLocationClientOption()
        clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn)
        clientOption.isOnceLocation = true
        mLocationClient!!.setLocationOption(clientOption)
        mLocationClient!!.setLocationListener { aMapLocation ->
            city = aMapLocation.city
            refreshCurrentCityView()
        }
        mLocationClient!!.startLocation()
    }

    private fun addListener() {
        binding.etSearch.addTextChangedListener(object : AfterTextChangedListener() {
            override fun onAfterTextChanged(s: Editable) {
                keyword = s.toString()
                // Non-empty text fetches tips. Empty text only redraws the list, so `addresses`
                // keeps its current rows.
                if (!TextUtils.isEmpty(keyword)) {
                    searchAddressByTips()
                    binding.ivClear.visibility = View.VISIBLE
                } else {
                    adapter!!.notifyDataSetChanged()
                    binding.ivClear.visibility = View.GONE
                }
            }
        })
        // The keyboard search action behaves like the search button. Returning true consumes the
        // action.
        binding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (binding.etSearch.text.toString().trim().isNotEmpty()) {
                    getAddressFromCoordinate(null, keyword)
                }
                return@OnEditorActionListener true
            }
            false
        })

        behavior!!.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {}
            // Sliding the sheet changes where `llContent` sits in the window, so the map centre
            // and pin are recomputed on every slide frame.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                addMarker()
            }
        })
        softKeyboardStateHelper =
            SoftKeyboardStateHelper(findViewById<View>(R.id.cl_root))
        softKeyboardStateHelper!!.addSoftKeyboardStateListener(object :
            SoftKeyboardStateHelper.SoftKeyboardStateListener {
            // The sheet is expanded when the keyboard opens so the result list stays visible above
            // it.
            override fun onSoftKeyboardOpened(keyboardHeightInPx: Int) {
                behavior!!.state = BottomSheetBehavior.STATE_EXPANDED
            }

            override fun onSoftKeyboardClosed() {}
        })
        aMap!!.setOnCameraChangeListener(object : AMap.OnCameraChangeListener {
            override fun onCameraChange(cameraPosition: CameraPosition) {
                // Confirm is disabled while the map moves, because the pick no longer matches the
                // centre.
                binding.btnConfirm.isEnabled = false
            }

            override fun onCameraChangeFinish(cameraPosition: CameraPosition) {
                // When a pan ends, the info window is hidden and a nearby search runs for the new
                // centre with an empty keyword.
                marker!!.hideInfoWindow()
                getAddressFromCoordinate(cameraPosition.target)
            }
        })
    }

    /**
     * Runs an async POI search limited to `city`, returning page 1 with up to 30 items. A camera
     * stop passes a `LatLng` and no keyword, giving every POI within 3000 m of the centre. The
     * search button passes only a keyword, giving a city-wide search. The progress dialog opened
     * here is dismissed in the callback whether or not a result arrived.
     */
    private fun getAddressFromCoordinate(
        latLng: LatLng? = null,
        keyWard: String = ""
    ) {
        showProgressDialog()
        val query: PoiSearchV2.Query = PoiSearchV2.Query(keyWard, "", city)
        query.setPageSize(30)
        //设置查询的第几页
        query.setPageNum(1)
        query.setCityLimit(true)
        val poiSearch = PoiSearchV2(this, query)
        if (latLng != null) {
            poiSearch.setBound(PoiSearchV2.SearchBound(AMapUtil.convertToLatLonPoint(latLng), 3000))
        }
        // Confirm stays disabled until a non-null result arrives. A null result leaves it
        // disabled.
        binding.btnConfirm.isEnabled = false
        poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiSearched(poiResult: PoiResultV2?, rCode: Int) {
                if (poiResult != null) {
                    binding.btnConfirm.isEnabled = true
                    // The pin icon is reset on each result.
                    marker!!.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))
                    addresses.clear()
                    try {
                        for (value in poiResult.pois) {
                            if (value.latLonPoint != null) {
                                // Drops the hit whose title equals the forced pick's name, because
                                // that pick is reinserted at index 0 below. For example, hits A,
                                // B, C with a forced pick A become A (the user's own object), B,
                                // C.
                                if (isForceSelect && value.title == addressSelect!!.name) {
                                    continue
                                }
                                val address = Address()
                                address.name = value.title
                                address.address = value.snippet
                                address.latLng = AMapUtil.convertToLatLng(value.latLonPoint)
                                addresses.add(address)
                            }
                        }
                        // The forced pick is used once. Later searches fall back to picking the
                        // first hit.
                        if (isForceSelect) {
                            addresses.add(0, addressSelect!!)
                            isForceSelect = false
                        } else {
                            // If there are no results, the pick is emptied and confirm stays
                            // disabled.
                            addressSelect = addresses.getOrNull(0) ?: Address()
                            binding.btnConfirm.isEnabled = addresses.isNotEmpty()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The empty-state panel follows the final list. That list includes a forced
                    // pick even when the search itself found nothing.
                    binding.llNoAddress.visibility = if (addresses.isEmpty()) View.VISIBLE else View.GONE
                    adapter!!.notifyDataSetChanged()
                    // The list scrolls back to the top so the selected first row is visible.
                    binding.recyclerView.smoothScrollToPosition(0)
                }
                dismissProgressDialog()
            }

            override fun onPoiItemSearched(p0: PoiItemV2?, p1: Int) {
                println(poiSearch)
            }
        })
        poiSearch.searchPOIAsyn()
    }

    private fun searchAddressByTips() {
        // Typing invalidates the current pick, so it is cleared and confirm stays disabled until
        // the user taps a tip.
        addressSelect!!.clear()
        binding.btnConfirm.isEnabled = false
        // Tips are limited to `city` and biased toward the last device fix in `myLocal`.
        val inputquery = InputtipsQuery(keyword, city)
        inputquery.cityLimit = true
        inputquery.setLocation(AMapUtil.convertToLatLonPoint(myLocal))

        val inputTips = Inputtips(this, inputquery)
        inputTips.setInputtipsListener { tipList: List<Tip>?, rCode: Int ->
            if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                addresses.clear()
                for (tip in tipList!!) {
                    // Tips without a coordinate are skipped because every row must be able to move
                    // the camera.
                    if (tip.point != null) {
                        val address = Address()
                        address.name = tip.name
                        // District and street are joined with no separator.
                        address.address = tip.district + tip.address
                        address.latLng = AMapUtil.convertToLatLng(tip.point)
                        addresses.add(address)
                    }
                }
                adapter!!.notifyDataSetChanged()
                binding.recyclerView.scrollToPosition(0)
                // When the tips are empty, the list is hidden and the empty-state panel shown.
                // Otherwise the reverse.
                if (addresses.size == 0) {
                    binding.recyclerView.visibility = View.GONE
                    binding.llNoAddress.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.VISIBLE
                    binding.llNoAddress.visibility = View.GONE
                }
            }
        }
        inputTips.requestInputtipsAsyn()
    }

    private fun selectAddress(address: Address?) {
        // Confirm is enabled even before the camera moves. A later pan will disable it again.
        addressSelect = address
        binding.btnConfirm.isEnabled = true
        if (address != null) {
            val latLng = address.latLng
            // The camera moves only when both latitude and longitude are non-zero, so (0.0, 116.4)
            // would be skipped. The move ends in `onCameraChangeFinish`, which starts a nearby
            // search around the pick.
            if (latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                aMap!!.animateCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            latLng, 16F, 0F, 0F
                        )
                    )
                )
            }
        }
    }

    private fun addMarker() {
        // Centres the map on a point halfway down to the top of `llContent`, so the pin sits in
        // the visible area above the sheet. For example, with `llContent` at window y=1200 and a
        // map 1080 px wide, the centre point is (540, 600). Because `setPointToCenter` uses the
        // same pixel, the camera target in `onCameraChangeFinish` is the point under the pin.
        val location = IntArray(2)
        binding.llContent.getLocationInWindow(location)
        val y = location[1] / 2
        val x = binding.mapView.width / 2
        aMap!!.setPointToCenter(x, y)
        if (marker == null) {
            // The map is cleared only before the first marker is created.
            aMap!!.clear()
            marker = aMap!!.addMarker(
                MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.map_pin
                        )
                    )
            )
        }
        // Pixel positioning keeps the pin fixed on screen while the map pans under it.
        marker!!.setPositionByPixels(x, y)
    }

    private fun confirm() {
        returnAddress()
    }

    private fun returnAddress() {
        // Returns the current pick's name and address. For two callers it also posts the
        // coordinate as a "longitude,latitude" string, so lat 30.5 and lng 114.3 become
        // "114.3,30.5".
        val intent = Intent()
        val selected = addressSelect!!
        intent.putExtra("name", selected.name)
        intent.putExtra("address", selected.address)
        val latLng = selected.latLng
        if (from == "PersonalInfoActivity") {
            org.greenrobot.eventbus.EventBus.getDefault().post(
                MessageEvent(
                    "PersonalInfoActivity.setAddress",
                    selected.name ?: "",
                    "${latLng.longitude},${latLng.latitude}"
                )
            )
        } else if (from == "SelfEntryActivity") {
            org.greenrobot.eventbus.EventBus.getDefault().post(
                MessageEvent(
                    "SelfEntryActivity.setAddress",
                    selected.name ?: "",
                    "${latLng.longitude},${latLng.latitude}"
                )
            )
        }
        // The result is `RESULT_OK` on every path through this method.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_confirm -> {
                confirm()
            }
            R.id.btn_ignore_address -> {
                // Ignoring also returns `RESULT_OK`, with empty name, address and tag strings.
                val intent = Intent()
                intent.putExtra("name", "")
                intent.putExtra("address", "")
                intent.putExtra("tag", "")
                setResult(RESULT_OK, intent)
                finish()
            }

            R.id.iv_clear -> {
                // Clearing the text fires the watcher's empty branch. The keyboard is then hidden
                // and the sheet collapsed.
                binding.etSearch.setText("")
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(binding.ivClear.windowToken, 0)
                behavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
            }
            R.id.my_location -> {
                // Re-arms the location listener, which recentres the camera on the next fix.
                locationMyPlace()
            }
        }
    }

    /**
     * Binds rows from the outer `addresses` list and marks the row whose name matches
     * `addressSelect`. Rows that share a name are all marked.
     */
    private inner class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                AddressItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val address = addresses[position]
            val item = holder.binding as AddressItemBinding
            item.tvName.text = address.name
            item.tvAddress.text = if (TextUtils.isEmpty(address.address)) "" else address.address
            if (address.name == addressSelect!!.name) {
                item.ivCheck.visibility = View.VISIBLE
                item.tvName.setTextColor(resources.getColor(R.color.main))
                item.tvAddress.setTextColor(resources.getColor(R.color.main))
            } else {
                item.ivCheck.visibility = View.GONE
                item.tvName.setTextColor(resources.getColor(R.color.color_333333))
                item.tvAddress.setTextColor(resources.getColor(R.color.color_999999))
            }
            // The listener captures the row's address at bind time. Tapping makes that address the
            // forced pick, hides the keyboard and redraws all rows to move the check mark.
            item.llItem.setOnClickListener {
                selectAddress(address)
                isForceSelect = true
                val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                manager.hideSoftInputFromWindow(binding.ivClear.windowToken, 0)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return addresses.size
        }

        inner class ViewHolder(binding: AddressItemBinding) :
            BaseViewHolder<AddressItemBinding>(binding)
    }

    /**
     * Compiles `keyword` as a regular expression, not as literal text. Each match in `text` gets a
     * fixed foreground colour span before the styled text is set on `tv`.
     */
    private fun setTextColor(tv: TextView, keyword: String, text: String) {
        val style = SpannableString(text)
        val pattern = Pattern.compile(keyword)
        val matcher = pattern.matcher(style)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            val colorSpan = ForegroundColorSpan(-14513413)
            style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        tv.text = style
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        // The map is paused before the activity's own `onPause`, the reverse of the resume order.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.mapView.onDestroy()
        // Releases the one-shot location client if `getMyCity` created one.
        if (mLocationClient != null)
            mLocationClient!!.onDestroy()
        // Releases the city-selection subscription from `initEvent`.
        EventBus.getInstance().unRegister(selectCityEvent)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the map store its state in the same bundle that `onCreate` passes back to
        // `mapView.onCreate`.
        binding.mapView.onSaveInstanceState(outState)
    }

}
