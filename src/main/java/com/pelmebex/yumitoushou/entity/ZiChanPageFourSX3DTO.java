package com.pelmebex.yumitoushou.entity;

public class ZiChanPageFourSX3DTO {
}
