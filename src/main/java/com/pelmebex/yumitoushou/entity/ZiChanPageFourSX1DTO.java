package com.pelmebex.yumitoushou.entity;

public class ZiChanPageFourSX1DTO {
}
