/*
 * Defines the string keys for page modules, business events, data totals and query parameters,
 * covering purchase, sale, commodity, customer, supplier and settings. Values follow a prefix
 * scheme: module keys start with medule_, event keys with event_ and data keys with data_, so a
 * key's kind can be told from its text. All are compile-time String constants, which Java inlines
 * into the classes that refer to them, so changing a value needs those classes recompiled.
 */
package com.dornemex.youshang.kdb.constants;

/**
 * 
 * 模块业主事件
 * 
 */
public class ModuleEvents {
	

	// Page Module Events
	final public static String MODULE_MAIN_PURCHASE = "medule_main_purchase";
	/**
	 * Purchase page keys; the values spell medule_, not module_, so any lookup by text must use
	 * the exact value rather than the constant's name.
	 */
	final public static String MODULE_PURCHASE_BILL_CREATE = "medule_purchase_bill_create";
	final public static String MODULE_PURCHASE_BILL_HISTORY = "medule_purchase_bill_history";
	final public static String MODULE_PURCHASE_BILL_RETURN = "medule_purchase_bill_return";
	final public static String MODULE_PURCHASE_SUPPLIER_DEBT = "medule_purchase_supplier_debt";
	
	
	/**
	 * Event - 采购账单新增
	 */
	final public static String EVENT_PURCHASE_BILL_CREATE = "event_purchase_bill_create";
	
	/**
	 * Event - 采购账单修改
	 */
	final public static String EVENT_PURCHASE_BILL_UPDATE = "event_purchase_bill_update";
	
	/**
	 * Event - 采购账单删除
	 */
	final public static String EVENT_PURCHASE_BILL_DELETE = "event_purchase_bill_delete";
	
	/**
	 * Event - 采购账单退货新增
	 */ 
	final public static String EVENT_PURCHASE_BILL_RETURN_CREATE = "event_purchase_bill_return_create";
	
	/**
	 * Event - 采购账单退货修改
	 */ 
	final public static String EVENT_PURCHASE_BILL_RETURN_UPDATE = "event_purchase_bill_return_update";
	
	/**
	 * Event - 采购账单退货删除
	 */
	final public static String EVENT_PURCHASE_BILL_RETURN_DELETE = "event_purchase_bill_return_delete";
	
	/**
	 * Event - 采购账单历史
	 */
	final public static String EVENT_PURCHASE_BILL_HISTORY = "event_purchase_bill_history";
	
	/**
	 * Event - 采购账单历史订单过滤
	 */
	final public static String EVENT_PURCHASE_BILL_HISTORY_FILTRATE_ENTRY = "event_purchase_bill_history_filtrate_entry";
	
	/**
	 * Event - 采购账单历史条件过滤
	 */
	final public static String EVENT_PURCHASE_BILL_HISTORY_FILTRATE_CONDITION = "event_purchase_bill_history_filtrate_condition";
	
	/**
	 * Event - 供应商转账
	 */
	final public static String EVENT_PURCHASE_SUPPLIER_DEBT_INCOME = "event_purchase_supplier_debt_income";
	
	/**
	 * Commodity keys; the values spell commondity while the names say COMMODITY.
	 * MODULE_MAIN_COMMODITY and MODULE_COMMODITY differ only by main_, as do the settings pair
	 * below.
	 */
	final public static String MODULE_MAIN_COMMODITY = "medule_main_commondity";
	final public static String MODULE_COMMODITY = "medule_commondity";
	final public static String EVENT_COMMODITY_CREATE_ENTRY = "event_commondity_create_entry";
	final public static String EVENT_COMMODITY_CATEGORY_SEARCH = "event_commondity_category_search";
	final public static String EVENT_COMMODITY_BARCODE_SEARCH = "event_commondity_barcode_search";
	
	final public static String MODULE_MAIN_SETTINGS = "medule_main_settings";
	final public static String MODULE_SETTINGS = "medule_settings";
	
	/**
	 * Backup, recover and password events; unlike the other groups these values name no module,
	 * e.g. event_password rather than event_settings_password.
	 */
	final public static String EVENT_SETTINGS_BACKUP = "event_settings_backup";
	final public static String EVENT_SETTINGS_RECOVER = "event_settings_recover";
	final public static String EVENT_PASSWORD = "event_password";
	final public static String EVENT_PASSWORD_LOCK = "event_password_lock";
	final public static String EVENT_NEW_USER = "event_new_user";
	final public static String EVENT_PASSWORD_FORGET = "event_password_forget";
	final public static String EVENT_PASSWORD_RESET = "event_password_reset";
	
	/**
	 * Totals for commodities, sale bills and purchase bills; the commodity key keeps the
	 * commondity spelling.
	 */
	final public static String DATA_COMMODITY_TOTAL = "data_commondity_total";
	final public static String DATA_SALE_BILL_TOTAL = "data_sale_bill_total";
	final public static String DATA_PURCHASE_BILL_TOTAL = "data_purchase_bill_total";
	
	/**
	 * EVENT_COMMODITY_CREATE is a separate key from EVENT_COMMODITY_CREATE_ENTRY above, whose
	 * value ends in _entry.
	 */
	final public static String EVENT_COMMODITY_SELECT = "event_commondity_select";
	final public static String EVENT_COMMODITY_CREATE = "event_commondity_create";
	final public static String EVENT_COMMODITY_UPDATE = "event_commondity_update";
	final public static String EVENT_COMMODITY_DELETE = "event_commondity_delete";
	
	/**
	 * Customer events cover select, create and update only; there is no customer delete key,
	 * unlike the supplier group below.
	 */
	final public static String EVENT_CUSTOMER_SELECT = "event_customer_select";
	final public static String EVENT_CUSTOMER_CREATE = "event_customer_create";
	final public static String EVENT_CUSTOMER_UPDATE = "event_customer_update";
	
	final public static String EVENT_SUPPLIER_SELECT = "event_supplier_select";
	final public static String EVENT_SUPPLIER_CREATE = "event_supplier_create";
	final public static String EVENT_SUPPLIER_UPDATE = "event_supplier_update";
	final public static String EVENT_SUPPLIER_DELETE = "event_supplier_delete";
	
	/**
	 * Event - 销售
	 */
	final public static String MODULE_MAIN_SALE = "medule_main_sale";
	
	/**
	 * Event - 销售账单新增
	 */
	final public static String MODULE_SALE_BILL_CREATE = "medule_sale_bill_create";
	/**
	 * Event - 销售账单历史
	 */
	final public static String MODULE_SALE_BILL_HISTORY = "medule_sale_bill_history";
	
	/**
	 * Event - 销售账单退货
	 */ 
	final public static String MODULE_SALE_BILL_RETURN = "medule_sale_bill_return";
	
	/**
	 * Event - 客户资金
	 */
	final public static String MODULE_SALE_CUSTOMER_DEBT = "medule_sale_customer_debt";
	
	/**
	 * Event - 销售账单新增
	 */
	final public static String EVENT_SALE_BILL_CREATE = "event_sale_bill_create";
	
	/**
	 * Event - 销售账单修改
	 */
	final public static String EVENT_SALE_BILL_UPDATE = "event_sale_bill_update";
	
	/**
	 * Event - 销售账单删除
	 */
	final public static String EVENT_SALE_BILL_DELETE = "event_sale_bill_delete";
	
	/**
	 * Event - 销售账单退货新增
	 */ 
	final public static String EVENT_SALE_BILL_RETURN_CREATE = "event_sale_bill_return_create";
	
	/**
	 * Event - 销售账单退货修改
	 */ 
	final public static String EVENT_SALE_BILL_RETURN_UPDATE = "event_sale_bill_return_update";
	
	/**
	 * Event - 销售账单退货删除
	 */
	final public static String EVENT_SALE_BILL_RETURN_DELETE = "event_sale_bill_return_delete";
	
	/**
	 * Event - 销售账单历史
	 */
	final public static String EVENT_SALE_BILL_HISTORY = "event_sale_bill_history";
	
	/**
	 * Event - 销售账单历史订单过滤
	 */
	final public static String EVENT_SALE_BILL_HISTORY_FILTRATE_ENTRY = "event_sale_bill_history_filtrate_entry";
	
	/**
	 * Event - 销售账单历史条件过滤
	 */
	final public static String EVENT_SALE_BILL_HISTORY_FILTRATE_CONDITION = "event_sale_bill_history_filtrate_condition";
	
	
	/**
	 * Keys for page query parameters; as interface fields they are implicitly public, static and
	 * final, so the modifiers written here change nothing. TIME_INTERVAL is a separate key beside
	 * TIME_START and TIME_END.
	 */
	public interface QueryParams {
		// 定义页面参数key值
		final public static String TIME_INTERVAL= "time_interval";
		final public static String TIME_START = "time_start";
		final public static String TIME_END = "time_end";
		/**
		 * The value is commondity_name, matching the commodity keys' spelling.
		 */
		final public static String COMMODITY_NAME = "commondity_name";
		final public static String CUSTOMER_ID = "customer_id";
		final public static String CUSTOMER_NAME = "customer_name";
		final public static String SUPPLIER_ID = "supplier_id";
		final public static String SUPPLIER_NAME = "supplier_name";
		final public static String AMOUNT = "amount";
		final public static String REMARK = "remark";
	}
	
}
