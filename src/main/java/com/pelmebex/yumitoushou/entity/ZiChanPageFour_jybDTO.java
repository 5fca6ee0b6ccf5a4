package com.pelmebex.yumitoushou.entity;

public class ZiChanPageFour_jybDTO {
}
