package net.garrobex;

/**
 * 封装JSON格式的返回结果
 */
public class JsonResult<T> {
    // Gson reads this field by its name
    public int a;
}
