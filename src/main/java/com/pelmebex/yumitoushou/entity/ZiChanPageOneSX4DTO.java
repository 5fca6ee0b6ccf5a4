package com.pelmebex.yumitoushou.entity;

public class ZiChanPageOneSX4DTO {
}
