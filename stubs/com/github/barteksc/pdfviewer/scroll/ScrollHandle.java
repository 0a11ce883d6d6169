// AndroidPdfViewer replacement (com.github.barteksc.pdfviewer is not served): the scroll handle type a
// PDFView may be given; callers pass none.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
