package com.pelmebex.yumitoushou.entity;

public class ZiChanPageOneSX2DTO {
}
