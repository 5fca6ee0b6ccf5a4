package com.pelmebex.yumitoushou.entity;

public class ZiChanPageFourSX2DTO {
}
