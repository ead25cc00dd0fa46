package com.cytetra.vehiclenetstore.constants;

/**
 * 标记接口
 */
public interface ModeConstants {
}
