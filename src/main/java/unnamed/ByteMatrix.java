/*
 * Grid of bytes addressed as (x, y) and stored row by row as grid[y][x], with a text rendering of
 * its cells.
 */
package unnamed;

public final class ByteMatrix {
   public final byte[][] grid;
   public final int width;
   public final int height;

   public ByteMatrix(int width, int height) {
      this.grid = new byte[height][width];
      this.width = width;
      this.height = height;
   }

   @Override
   public final String toString() {
      // Each cell renders as two characters: " 0", " 1", or two spaces for any other value such as
      // -1, and each row ends with a newline.
      StringBuilder result = new StringBuilder(2 * this.width * this.height + 2);

      for(int y = 0; y < this.height; ++y) {
         byte[] bytesY = this.grid[y];
         int x = 0;

         for(int width = this.width; x < width; ++x) {
            byte byteX = bytesY[x];
            switch (byteX) {
               case 0:
                  result.append(" 0");
                  break;
               case 1:
                  result.append(" 1");
                  break;
               default:
                  result.append("  ");
            }
         }

         result.append('\n');
      }

      return result.toString();
   }

   public final void setBit(int x, int y, boolean bit) {
      this.grid[y][x] = (byte)(bit ? 1 : 0);
   }

   public final void setValue(int x, int y, int value) {
      // The int is narrowed to a byte, so values outside -128..127 wrap; 300 is stored as 44.
      this.grid[y][x] = (byte)value;
   }

   public final byte getValue(int x, int y) {
      return this.grid[y][x];
   }
}
