/*
 * Holds one house layout listing together with its project, community, location, pricing and
 * rental details, and lets Android pass it between components as a Parcelable. The Parcel
 * constructor and writeToParcel handle the same fields in the same order, and CREATOR is what the
 * platform calls to rebuild objects from that stream. Every other method is a plain getter or
 * setter with no checks or conversions, so values such as areas, counts, prices and coordinates
 * stay as the strings they were set to.
 */
package lannovel.china.com.chinaresourceground.bean.house;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Implements Parcelable by hand. A Parcel stores values by position, not by name, so any field
 * added here must be written in writeToParcel and read in the constructor at the same place in the
 * sequence; otherwise every later value is read from the wrong slot.
 */
public class HouseTypeBean implements Parcelable {

	/**
	 * 户型表版本号
	 */
	private String objectVersionNumber;

	/**
	 * 项目Id
	 */
	private String projectId;

	/**
	 * 项目代码
	 */
	private String projectCode;

	/**
	 *项目名称
	 */
	private String projectName;

	/**
	 *门店单元ID
	 */
	private int storeUnitId;

	/**
	 *城市ID
	 */
	private String cityId;

	/**
	 *区域ID
	 */
	private String districtId;

	/**
	 * A String like projectId, cityId and districtId; only storeUnitId and houseLayoutId among the
	 * ids are ints. It travels in the parcel between districtId and address.
	 */
	private String legalId;

	/**
	 *  地址
	 */
	private String address;

	/**
	 *GPS
	 */
	private String gps;

	/**
	 *小区名称
	 */
	private String communityName;

	/**
	 *地产公司名称
	 */
	private String estateCompanyName;

	/**
	 *物业公司名称
	 */
	private String propertyCompanyName;

	/**
	 *  小区描述
	 */
	private String communityDescription;

	/**
	 *地产公司描述
	 */
	private String estateCompanyDescription;

	/**
	 *物业公司描述
	 */
	private String propertyCompanyDescription;

	/**
	 *启用标识
	 */
	private String enabledFlag;

	/**
	 *交通描述
	 */
	private String trafficDescription;

	/**
	 *餐饮描述
	 */
	private String restaurantDescription;

	/**
	 *娱乐描述
	 */
	private String entertainmentDescription;

	/**
	 *购物描述
	 */
	private String shoppingDescription;

	/**
	 *其它描述
	 */
	private String otherDescription;

	/**
	 * 经度
	 */
	private String longitude;
	
	/**
	 * 纬度
	 */
	private String latitude;
	
	/**
	 * 户型ID
	 */
	private int houseLayoutId;

	/**
	 * 户型编码
	 */
	private String houseLayoutCode;
	
	/**
	 * 户型名称
	 */
	private String houseLayoutName;
	
	/**
	 * 房型详细描述
	 */
	private String descriptionRoom;
	
	/**
	 * 装修风格
	 */
	private String decorationStyle;
	
	/**
	 * 楼层分布
	 */
	private String floorDistribution;
	
	/**
	 * 房屋朝向
	 */
	private String houseOrientationType;
	
	/**
	 * 阳台数
	 */
	private String balconyNumber;

	/**
	 * Declared among the room counts, but written and read as the very last parcel entry; its
	 * position in the stream, not in this field list, is what must stay in step.
	 */
	private String vrUrl;
	
	/**
	 * 客厅数
	 */
	private String livingRoomNumber;
	
	/**
	 * 卧室数
	 */
	private String bedroomNumber;
	
	/**
	 * 面积
	 */
	private String houseArea;
	
	/**
	 * 户型风格标签
	 */
	private String layoutTag;
	
	/**
	 * 户型风格标签列表
	 */
	private List<String> layoutTagList;
	
	/**
	 * 户型风格标签名
	 */
	private String layoutTagName;
	
	/**
	 * 户型风格标签名列表
	 */
	private String layoutTagNameList;
	
	/**
	 * 项目图片（大图）
	 */
	private String imgProjectRoomBig;
	
	/**
	 * 项目图片列表
	 */
	private String imgProjectRoomBigList;
	
	/**
	 * 主卧图
	 */
	private MainRoomBean mainRoom;
	
	/**
	 * 次卧图
	 */
	private BeRoomBean beroom;
	
	/**
	 * 出租开始时间
	 */
	private String rentalFrom;
	
	/**
	 * 出租结束时间
	 */
	private String rentalTo;

	/**
	 * 是否选中
	 */
	private String isChecked;

	/**
	 *短租户型名称
	 */
	private String shortRentLayoutName;

	/**
	 *短租列表选中状态
	 */
	private String shortIsChecked;

	/**
	 * 最低价格
	 */
	private String lowestPrice;

	/**
	 * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them,
	 * matching each readInt or readString to the same kind of write. mainRoom and beroom are not
	 * read, so they stay null in the rebuilt copy. This is the only declared constructor, so the
	 * compiler supplies no no-argument constructor.
	 */
	protected HouseTypeBean(Parcel in) {
		objectVersionNumber = in.readString();
		projectId = in.readString();
		projectCode = in.readString();
		projectName = in.readString();
		// Read with readInt to match writeInt; if the sender never set it, this yields 0.
		storeUnitId = in.readInt();
		cityId = in.readString();
		districtId = in.readString();
		legalId = in.readString();
		address = in.readString();
		gps = in.readString();
		communityName = in.readString();
		estateCompanyName = in.readString();
		propertyCompanyName = in.readString();
		communityDescription = in.readString();
		estateCompanyDescription = in.readString();
		propertyCompanyDescription = in.readString();
		enabledFlag = in.readString();
		trafficDescription = in.readString();
		restaurantDescription = in.readString();
		entertainmentDescription = in.readString();
		shoppingDescription = in.readString();
		otherDescription = in.readString();
		longitude = in.readString();
		latitude = in.readString();
		houseLayoutId = in.readInt();
		houseLayoutCode = in.readString();
		houseLayoutName = in.readString();
		descriptionRoom = in.readString();
		decorationStyle = in.readString();
		floorDistribution = in.readString();
		houseOrientationType = in.readString();
		balconyNumber = in.readString();
		livingRoomNumber = in.readString();
		bedroomNumber = in.readString();
		houseArea = in.readString();
		layoutTag = in.readString();
		// Pairs with writeStringList: a null list comes back as null, and any other list comes
		// back as a new ArrayList holding the same strings, so the copy does not share the
		// sender's list.
		layoutTagList = in.createStringArrayList();
		layoutTagName = in.readString();
		layoutTagNameList = in.readString();
		imgProjectRoomBig = in.readString();
		imgProjectRoomBigList = in.readString();
		rentalFrom = in.readString();
		rentalTo = in.readString();
		isChecked = in.readString();
		shortRentLayoutName = in.readString();
		shortIsChecked = in.readString();
		lowestPrice = in.readString();
		// Read last because writeToParcel writes it last, even though the field is declared
		// earlier.
		vrUrl = in.readString();
	}

	/**
	 * Writes each parceled field in the fixed order that the Parcel constructor mirrors line for
	 * line; flags is not used. writeString accepts null, so unset String fields round-trip as
	 * null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(objectVersionNumber);
		dest.writeString(projectId);
		dest.writeString(projectCode);
		dest.writeString(projectName);
		dest.writeInt(storeUnitId);
		dest.writeString(cityId);
		dest.writeString(districtId);
		dest.writeString(legalId);
		dest.writeString(address);
		dest.writeString(gps);
		dest.writeString(communityName);
		dest.writeString(estateCompanyName);
		dest.writeString(propertyCompanyName);
		dest.writeString(communityDescription);
		dest.writeString(estateCompanyDescription);
		dest.writeString(propertyCompanyDescription);
		dest.writeString(enabledFlag);
		dest.writeString(trafficDescription);
		dest.writeString(restaurantDescription);
		dest.writeString(entertainmentDescription);
		dest.writeString(shoppingDescription);
		dest.writeString(otherDescription);
		dest.writeString(longitude);
		dest.writeString(latitude);
		dest.writeInt(houseLayoutId);
		dest.writeString(houseLayoutCode);
		dest.writeString(houseLayoutName);
		dest.writeString(descriptionRoom);
		dest.writeString(decorationStyle);
		dest.writeString(floorDistribution);
		dest.writeString(houseOrientationType);
		dest.writeString(balconyNumber);
		dest.writeString(livingRoomNumber);
		dest.writeString(bedroomNumber);
		dest.writeString(houseArea);
		dest.writeString(layoutTag);
		// Records the list length, or a null marker, followed by each string, which
		// createStringArrayList reads back.
		dest.writeStringList(layoutTagList);
		dest.writeString(layoutTagName);
		dest.writeString(layoutTagNameList);
		dest.writeString(imgProjectRoomBig);
		dest.writeString(imgProjectRoomBigList);
		dest.writeString(rentalFrom);
		dest.writeString(rentalTo);
		dest.writeString(isChecked);
		dest.writeString(shortRentLayoutName);
		dest.writeString(shortIsChecked);
		dest.writeString(lowestPrice);
		// Kept as the final write; a field appended after it must also be read after vrUrl in the
		// constructor.
		dest.writeString(vrUrl);
	}

	/**
	 * Returns 0 because none of the parceled values is a file descriptor, the only special content
	 * Parcelable flags.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android finds this public static field by its name when unparceling HouseTypeBean, for
	 * example from an Intent extra or a Bundle; removing or renaming it breaks that step.
	 */
	public static final Creator<HouseTypeBean> CREATOR = new Creator<HouseTypeBean>() {
		@Override
		public HouseTypeBean createFromParcel(Parcel in) {
			// Delegates to the protected constructor, so the read order is defined in one place.
			return new HouseTypeBean(in);
		}

		@Override
		public HouseTypeBean[] newArray(int size) {
			// Returns an array of the requested size filled with nulls, which the platform then
			// fills when it reads arrays of this type.
			return new HouseTypeBean[size];
		}
	};

	public void setObjectVersionNumber(String objectVersionNumber) {
		this.objectVersionNumber = objectVersionNumber;
	}

	public String getObjectVersionNumber() {
		return this.objectVersionNumber;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public String getProjectId() {
		return this.projectId;
	}

	public void setProjectCode(String projectCode) {
		this.projectCode = projectCode;
	}

	public String getProjectCode() {
		return this.projectCode;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public String getProjectName() {
		return this.projectName;
	}

	public String getVrUrl() {
		return vrUrl;
	}

	public void setVrUrl(String vrUrl) {
		this.vrUrl = vrUrl;
	}

	public void setStoreUnitId(int storeUnitId) {
		this.storeUnitId = storeUnitId;
	}

	/**
	 * Returns 0 when never set, since the field is a primitive int; HouseTypeResultBean keeps the
	 * store unit id as a String instead.
	 */
	public int getStoreUnitId() {
		return this.storeUnitId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	/**
	 * A selection flag kept as a String, like isChecked; nothing here interprets it, so callers
	 * decide which strings mean selected.
	 */
	public String getShortIsChecked() {
		return shortIsChecked;
	}

	public void setShortIsChecked(String shortIsChecked) {
		this.shortIsChecked = shortIsChecked;
	}

	public String getCityId() {
		return this.cityId;
	}

	public void setDistrictId(String districtId) {
		this.districtId = districtId;
	}

	public String getDistrictId() {
		return this.districtId;
	}

	public void setLegalId(String legalId) {
		this.legalId = legalId;
	}

	public String getLegalId() {
		return this.legalId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddress() {
		return this.address;
	}

	public void setGps(String gps) {
		this.gps = gps;
	}

	public String getGps() {
		return this.gps;
	}

	/**
	 * Returns the price as stored text; any parsing or formatting is up to the caller.
	 */
	public String getLowestPrice() {
		return lowestPrice;
	}

	public void setLowestPrice(String lowestPrice) {
		this.lowestPrice = lowestPrice;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public String getCommunityName() {
		return this.communityName;
	}

	public void setEstateCompanyName(String estateCompanyName) {
		this.estateCompanyName = estateCompanyName;
	}

	public String getEstateCompanyName() {
		return this.estateCompanyName;
	}

	public void setPropertyCompanyName(String propertyCompanyName) {
		this.propertyCompanyName = propertyCompanyName;
	}

	public String getPropertyCompanyName() {
		return this.propertyCompanyName;
	}

	public void setCommunityDescription(String communityDescription) {
		this.communityDescription = communityDescription;
	}

	public String getCommunityDescription() {
		return this.communityDescription;
	}

	public void setEstateCompanyDescription(String estateCompanyDescription) {
		this.estateCompanyDescription = estateCompanyDescription;
	}

	public String getEstateCompanyDescription() {
		return this.estateCompanyDescription;
	}

	public void setPropertyCompanyDescription(String propertyCompanyDescription) {
		this.propertyCompanyDescription = propertyCompanyDescription;
	}

	public String getPropertyCompanyDescription() {
		return this.propertyCompanyDescription;
	}

	public void setEnabledFlag(String enabledFlag) {
		this.enabledFlag = enabledFlag;
	}

	public String getEnabledFlag() {
		return this.enabledFlag;
	}

	public void setTrafficDescription(String trafficDescription) {
		this.trafficDescription = trafficDescription;
	}

	public String getTrafficDescription() {
		return this.trafficDescription;
	}

	public void setRestaurantDescription(String restaurantDescription) {
		this.restaurantDescription = restaurantDescription;
	}

	public String getRestaurantDescription() {
		return this.restaurantDescription;
	}

	public void setEntertainmentDescription(String entertainmentDescription) {
		this.entertainmentDescription = entertainmentDescription;
	}

	public String getEntertainmentDescription() {
		return this.entertainmentDescription;
	}

	public void setShoppingDescription(String shoppingDescription) {
		this.shoppingDescription = shoppingDescription;
	}

	public String getShoppingDescription() {
		return this.shoppingDescription;
	}

	public void setOtherDescription(String otherDescription) {
		this.otherDescription = otherDescription;
	}

	public String getOtherDescription() {
		return this.otherDescription;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * Longitude and latitude are separate strings next to the gps string; this class never keeps
	 * them consistent with one another.
	 */
	public String getLongitude() {
		return this.longitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLatitude() {
		return this.latitude;
	}

	public void setHouseLayoutId(int houseLayoutId) {
		this.houseLayoutId = houseLayoutId;
	}

	/**
	 * Returns 0 when never set, as with storeUnitId.
	 */
	public int getHouseLayoutId() {
		return this.houseLayoutId;
	}

	public void setHouseLayoutCode(String houseLayoutCode) {
		this.houseLayoutCode = houseLayoutCode;
	}

	public String getHouseLayoutCode() {
		return this.houseLayoutCode;
	}

	public void setHouseLayoutName(String houseLayoutName) {
		this.houseLayoutName = houseLayoutName;
	}

	public String getHouseLayoutName() {
		return this.houseLayoutName;
	}

	public void setDescriptionRoom(String descriptionRoom) {
		this.descriptionRoom = descriptionRoom;
	}

	public String getDescriptionRoom() {
		return this.descriptionRoom;
	}

	public void setDecorationStyle(String decorationStyle) {
		this.decorationStyle = decorationStyle;
	}

	public String getDecorationStyle() {
		return this.decorationStyle;
	}

	public void setFloorDistribution(String floorDistribution) {
		this.floorDistribution = floorDistribution;
	}

	public String getFloorDistribution() {
		return this.floorDistribution;
	}

	public void setHouseOrientationType(String houseOrientationType) {
		this.houseOrientationType = houseOrientationType;
	}

	public String getHouseOrientationType() {
		return this.houseOrientationType;
	}

	public void setBalconyNumber(String balconyNumber) {
		this.balconyNumber = balconyNumber;
	}

	/**
	 * Counts here are Strings, while HouseTypeResultBean holds balcony, living room and bedroom
	 * numbers as ints, so copying between the two needs a conversion.
	 */
	public String getBalconyNumber() {
		return this.balconyNumber;
	}

	public void setLivingRoomNumber(String livingRoomNumber) {
		this.livingRoomNumber = livingRoomNumber;
	}

	public String getLivingRoomNumber() {
		return this.livingRoomNumber;
	}

	public void setBedroomNumber(String bedroomNumber) {
		this.bedroomNumber = bedroomNumber;
	}

	public String getBedroomNumber() {
		return this.bedroomNumber;
	}

	public void setHouseArea(String houseArea) {
		this.houseArea = houseArea;
	}

	public String getHouseArea() {
		return this.houseArea;
	}

	public void setLayoutTag(String layoutTag) {
		this.layoutTag = layoutTag;
	}

	public String getLayoutTag() {
		return this.layoutTag;
	}

	/**
	 * Stores the given list reference itself; later changes made by the caller show up in this
	 * bean and in what writeToParcel sends.
	 */
	public void setLayoutTagList(List<String> layoutTagList) {
		this.layoutTagList = layoutTagList;
	}

	/**
	 * Returns the stored list, not a copy, and may return null; after unparceling it is the
	 * ArrayList built in the constructor.
	 */
	public List<String> getLayoutTagList() {
		return this.layoutTagList;
	}

	public void setLayoutTagName(String layoutTagName) {
		this.layoutTagName = layoutTagName;
	}

	public String getLayoutTagName() {
		return this.layoutTagName;
	}

	/**
	 * Takes a single String rather than a List, and it is parceled with writeString.
	 */
	public void setLayoutTagNameList(String layoutTagNameList) {
		this.layoutTagNameList = layoutTagNameList;
	}

	public String getLayoutTagNameList() {
		return this.layoutTagNameList;
	}

	public void setImgProjectRoomBig(String imgProjectRoomBig) {
		this.imgProjectRoomBig = imgProjectRoomBig;
	}

	public String getImgProjectRoomBig() {
		return this.imgProjectRoomBig;
	}

	/**
	 * Like layoutTagNameList, this holds one String rather than a List.
	 */
	public void setImgProjectRoomBigList(String imgProjectRoomBigList) {
		this.imgProjectRoomBigList = imgProjectRoomBigList;
	}

	public String getImgProjectRoomBigList() {
		return this.imgProjectRoomBigList;
	}

	/**
	 * Kept only in memory: writeToParcel does not write mainRoom, so an object passed through a
	 * Parcel arrives with it null.
	 */
	public void setMainRoom(MainRoomBean mainRoom) {
		this.mainRoom = mainRoom;
	}

	public MainRoomBean getMainRoom() {
		return this.mainRoom;
	}

	/**
	 * Like mainRoom, beroom is left out of the parcel and is null after unparceling.
	 */
	public void setBeroom(BeRoomBean beroom) {
		this.beroom = beroom;
	}

	public BeRoomBean getBeroom() {
		return this.beroom;
	}

	public void setRentalFrom(String rentalFrom) {
		this.rentalFrom = rentalFrom;
	}

	public String getRentalFrom() {
		return this.rentalFrom;
	}

	public void setRentalTo(String rentalTo) {
		this.rentalTo = rentalTo;
	}

	public String getRentalTo() {
		return this.rentalTo;
	}

	/**
	 * Returns the selection flag as stored text; it is parceled, so the state survives passing the
	 * object between components.
	 */
	public String getIsChecked() {
		return isChecked;
	}

	public void setIsChecked(String isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * Parceled just before shortIsChecked; these accessors sit after the rest, but their place in
	 * the class has no effect on parcel order.
	 */
	public String getShortRentLayoutName() {
		return shortRentLayoutName;
	}

	public void setShortRentLayoutName(String shortRentLayoutName) {
		this.shortRentLayoutName = shortRentLayoutName;
	}
}
